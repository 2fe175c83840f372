/*
 * Integration tests of the three table managers against a live database. A single connection and
 * its three manager proxies are created once for the class. Each test starts from the same five
 * rows saved in saveRows() and ends with removeRows(), so the tests do not depend on their order
 * and a failed test still leaves the tables clean. The tests cover insert versus update in save,
 * multi-key loads and deletes, checkDuplicate, the task table's MD5 index, and reading keys out of
 * beans.
 */
package net.sylaren.u4fdb.localdb;

import static org.junit.Assert.*;

import gu.sql2java.JdbcTableManager;
import gu.sql2java.exception.ObjectRetrievalException;
import gu.sql2java.exception.RuntimeDaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Against the MariaDB of db/start.sh; rows made here have keys starting "junit-" and are removed after each test. */
public class ManagerTest {
    /**
     * MD5_1 is shared by task junit-f1 and url junit-u1, so the MD5 index test can check that
     * deleting tasks by MD5 leaves the url row in place.
     */
    static final String MD5_1 = "11111111111111111111111111111111";
    static final String MD5_2 = "22222222222222222222222222222222";
    /**
     * A key no saved row uses. It checks that missing keys give null or ObjectRetrievalException
     * in single lookups, add nothing to multi-key loads, and count 0 in deletes.
     */
    static final String NONE = "junit-none";
    /**
     * Shared by every test; opened in connect() and closed in close().
     */
    static Connection connection;
    static IHostManager hosts;
    static ITaskManager tasks;
    static IUrlManager urls;

    @BeforeClass
    public static void connect() throws SQLException {
        connection = Example.connect();
        hosts = JdbcTableManager.of(IHostManager.class, connection);
        tasks = JdbcTableManager.of(ITaskManager.class, connection);
        urls = JdbcTableManager.of(IUrlManager.class, connection);
    }

    @AfterClass
    public static void close() throws SQLException {
        connection.close();
    }

    @Before
    public void saveRows() {
        hosts.save(HostBean.builder().host("junit-h1").sucess(3).fail(1).build());
        // Only the key is set, so the row's other columns get whatever the table supplies. The
        // tests use it only as an existing key for the duplicate insert and the delete count.
        hosts.save(HostBean.builder().host("junit-h2").build());
        tasks.save(TaskBean.builder().md5(MD5_1).file("junit-f1").status("s").value(7).exp("e").build());
        // value(null) sets the column explicitly, and the save test expects it to read back as
        // null.
        tasks.save(TaskBean.builder().md5(MD5_2).file("junit-f2").value(null).build());
        urls.save(UrlBean.builder().url("junit-u1").status("s").md5(MD5_1).exp("e").value(9).build());
    }

    @After
    public void removeRows() throws SQLException {
        // Cleanup uses plain SQL, so it does not depend on the managers under test. A row a test
        // has already deleted just matches nothing here.
        for (String delete : new String[] {"DELETE FROM GF_HOST WHERE HOST LIKE ?",
                "DELETE FROM GF_TASK WHERE FILE LIKE ?", "DELETE FROM GF_URL WHERE URL LIKE ?"}) {
            try (PreparedStatement statement = connection.prepareStatement(delete)) {
                statement.setString(1, "junit-%");
                statement.executeUpdate();
            }
        }
    }

    /**
     * Reduces loaded rows to their file keys so the order of results can be compared with a list.
     */
    static List<String> files(List<TaskBean> rows) {
        return rows.stream().map(TaskBean::getFile).collect(Collectors.toList());
    }

    @Test
    public void saveInsertsNewRowsAndUpdatesOnlyModifiedColumns() {
        HostBean host = hosts.loadByPrimaryKey("junit-h1");
        // Arrays.asList boxes 3 and 1 to Integer, so the list compares equal to the getters'
        // values.
        assertEquals(Arrays.asList("junit-h1", 3, 1), Arrays.asList(host.getHost(), host.getSucess(), host.getFail()));
        // A loaded bean is expected to be neither new nor modified, so saving it right away would
        // change nothing.
        assertFalse(host.isNew() || host.beModified());
        TaskBean task = tasks.loadByPrimaryKey("junit-f1");
        assertEquals(Arrays.asList(MD5_1, "junit-f1", "s", 7, "e"),
                Arrays.asList(task.getMd5(), task.getFile(), task.getStatus(), task.getValue(), task.getExp()));
        assertNull(tasks.loadByPrimaryKey("junit-f2").getValue());
        UrlBean url = urls.loadByPrimaryKey("junit-u1");
        assertEquals(Arrays.asList("junit-u1", "s", MD5_1, "e", 9),
                Arrays.asList(url.getUrl(), url.getStatus(), url.getMd5(), url.getExp(), url.getValue()));

        // The key constructor marks the bean as existing, so save updates instead of inserting.
        // Only sucess is modified, so fail must stay 1 after the reload.
        HostBean keyed = new HostBean("junit-h1");
        keyed.setSucess(5);
        // save is expected to return the same instance and clear its new and modified state.
        assertSame(keyed, hosts.save(keyed));
        assertFalse(keyed.isNew() || keyed.beModified());
        host = hosts.loadByPrimaryKey("junit-h1");
        assertEquals(Arrays.asList(5, 1), Arrays.asList(host.getSucess(), host.getFail()));
        // Only status is set, so the reload must still show the md5 and value saved in saveRows().
        TaskBean status = new TaskBean("junit-f1");
        status.setStatus("t");
        tasks.save(status);
        task = tasks.loadByPrimaryKey("junit-f1");
        assertEquals(Arrays.asList(MD5_1, "t", 7), Arrays.asList(task.getMd5(), task.getStatus(), task.getValue()));

        try {
            // A builder bean counts as new, so this is an INSERT of an existing key; the
            // SQLException is expected wrapped as the cause of RuntimeDaoException.
            hosts.save(HostBean.builder().host("junit-h2").build());
            fail();
        } catch (RuntimeDaoException expected) {
            assertTrue(expected.getCause() instanceof SQLException);
        }
    }

    @Test
    public void loadByPrimaryKeyGivesRowsFoundInKeyOrder() throws ObjectRetrievalException {
        assertNull(hosts.loadByPrimaryKey(NONE));
        // With varargs, rows come back in the order the keys are given (f2 before f1), and NONE
        // adds no entry, not even null.
        assertEquals(Arrays.asList("junit-f2", "junit-f1"), files(tasks.loadByPrimaryKey("junit-f2", NONE, "junit-f1")));
        // The Collection form behaves like varargs.
        assertEquals(Arrays.asList("junit-f1"), files(tasks.loadByPrimaryKey(Arrays.asList(NONE, "junit-f1"))));
        assertTrue(urls.existsPrimaryKey("junit-u1"));
        assertFalse(urls.existsPrimaryKey(NONE));
        assertEquals("junit-u1", urls.loadByPrimaryKeyChecked("junit-u1").getUrl());
        try {
            urls.loadByPrimaryKeyChecked(NONE);
            fail();
        } catch (ObjectRetrievalException expected) {
        }
    }

    @Test
    public void checkDuplicateReturnsAFreeKeyAndRejectsATakenOne() throws ObjectRetrievalException {
        // A free key comes back unchanged; a taken one throws.
        assertEquals(NONE, tasks.checkDuplicate(NONE));
        try {
            tasks.checkDuplicate("junit-f1");
            fail();
        } catch (ObjectRetrievalException expected) {
        }
    }

    @Test
    public void deleteByPrimaryKeyCountsTheRowsDeleted() {
        assertEquals(1, urls.deleteByPrimaryKey("junit-u1"));
        // Of three keys only two exist, so the count is 2.
        assertEquals(2, hosts.deleteByPrimaryKey("junit-h1", NONE, "junit-h2"));
        // Only junit-f2 is in the list, so junit-f1 must survive.
        assertEquals(1, tasks.deleteByPrimaryKey(Arrays.asList("junit-f2", NONE)));
        assertNull(tasks.loadByPrimaryKey("junit-f2"));
        assertNotNull(tasks.loadByPrimaryKey("junit-f1"));
    }

    @Test
    public void taskIndexMd5LoadsAndDeletes() throws ObjectRetrievalException {
        String none = "00000000000000000000000000000000";
        assertEquals("junit-f2", tasks.loadByIndexMd5(MD5_2).getFile());
        assertNull(tasks.loadByIndexMd5(none));
        try {
            tasks.loadByIndexMd5Checked(none);
            fail();
        } catch (ObjectRetrievalException expected) {
        }
        // MD5 lookups also follow the order given, skipping the MD5 with no row.
        assertEquals(Arrays.asList("junit-f2", "junit-f1"), files(tasks.loadByIndexMd5(MD5_2, none, MD5_1)));
        assertEquals(Arrays.asList("junit-f1"), files(tasks.loadByIndexMd5(Arrays.asList(MD5_1))));
        // Each delete returns the number of rows removed; once both tasks are gone, the Collection
        // delete finds nothing and returns 0.
        assertEquals(1, tasks.deleteByIndexMd5(MD5_1));
        assertEquals(1, tasks.deleteByIndexMd5(MD5_2, none));
        assertEquals(0, tasks.deleteByIndexMd5(Arrays.asList(MD5_1)));
        // The url row with MD5_1 is still there: deleting by the task index touches only the task
        // table.
        assertNotNull(urls.loadByPrimaryKey("junit-u1"));
    }

    @Test
    public void toPrimaryKeyListGivesKeysInTheOrderGiven() {
        // These beans are never saved, so the keys must come from the beans themselves, in
        // argument order.
        TaskBean f1 = TaskBean.builder().md5(MD5_1).file("f1").build();
        TaskBean f2 = TaskBean.builder().md5(MD5_2).file("f2").build();
        assertEquals(Arrays.asList("f2", "f1"), tasks.toPrimaryKeyList(f2, f1));
        assertEquals(Arrays.asList("u"), urls.toPrimaryKeyList(Arrays.asList(new UrlBean("u"))));
    }
}
