/*
 * Demonstrates the three table managers on one JDBC connection. JdbcTableManager.of builds a proxy
 * for each manager interface, and all three share the connection from connect(), which ManagerTest
 * also reuses. Rows are built with builders and saved. They are read back with the Checked
 * loaders, which throw instead of returning null when nothing is found, and then deleted by key.
 */
package net.sylaren.u4fdb.localdb;

import gu.sql2java.JdbcTableManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Saves a host, a task and a url (arguments: host file url; the task's and url's MD5 is that of the
 * url), reads each back by key and the task by its MD5, prints them and deletes them.
 */
public class Example {
    /** Settings: system properties u4fdb.url, u4fdb.user and u4fdb.password, defaulting to db/start.sh's. */
    static Connection connect() throws SQLException {
        return DriverManager.getConnection(System.getProperty("u4fdb.url", "jdbc:mariadb://localhost:3306/u4fdb"),
                System.getProperty("u4fdb.user", "u4fdb"), System.getProperty("u4fdb.password", "u4fdb"));
    }

    public static void main(String[] args) throws Exception {
        // Each argument falls back to its own default, so passing only a host keeps the default
        // file and url.
        String host = args.length > 0 ? args[0] : "example.org";
        String file = args.length > 1 ? args[1] : "/data/example.txt";
        String url = args.length > 2 ? args[2] : "http://example.org/example.txt";
        // With signum 1, BigInteger reads the 16 digest bytes as unsigned, and %032x restores the
        // leading zeros a plain hex string would drop: a digest that starts with byte 0x0a gives
        // "0a…", not "a…".
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))));
        // try-with-resources closes the connection after the deletes or on any exception; the
        // managers are not used past this block.
        try (Connection connection = connect()) {
            IHostManager hosts = JdbcTableManager.of(IHostManager.class, connection);
            ITaskManager tasks = JdbcTableManager.of(ITaskManager.class, connection);
            IUrlManager urls = JdbcTableManager.of(IUrlManager.class, connection);
            hosts.save(HostBean.builder().host(host).sucess(1).fail(0).build());
            // The task is keyed by file and the url by url; both carry the same md5, and each
            // one's exp holds the other's key.
            tasks.save(TaskBean.builder().md5(md5).file(file).status("new").value(0).exp(url).build());
            urls.save(UrlBean.builder().url(url).status("new").md5(md5).exp(file).value(0).build());

            HostBean h = hosts.loadByPrimaryKeyChecked(host);
            System.out.println("GF_HOST: " + h.getHost() + " sucess=" + h.getSucess() + " fail=" + h.getFail());
            TaskBean t = tasks.loadByPrimaryKeyChecked(file);
            System.out.println("GF_TASK: " + t.getFile() + " md5=" + t.getMd5() + " status=" + t.getStatus()
                    + " value=" + t.getValue() + " exp=" + t.getExp());
            // The md5 is not the task's key, so this lookup goes through the task table's MD5
            // index.
            System.out.println("GF_TASK by MD5 " + md5 + ": " + tasks.loadByIndexMd5Checked(md5).getFile());
            UrlBean u = urls.loadByPrimaryKeyChecked(url);
            System.out.println("GF_URL: " + u.getUrl() + " status=" + u.getStatus() + " md5=" + u.getMd5()
                    + " exp=" + u.getExp() + " value=" + u.getValue());

            // The inner parentheses add the three int counts before string concatenation; without
            // them, three single deletes would print "111" instead of 3.
            System.out.println("deleted " + (hosts.deleteByPrimaryKey(host) + tasks.deleteByPrimaryKey(file)
                    + urls.deleteByPrimaryKey(url)) + " rows");
        }
    }
}
