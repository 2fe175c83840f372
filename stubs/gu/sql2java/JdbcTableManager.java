// Stand-in for the sql2java runtime (see README): builds a table's manager interface as a Proxy over
// this one JDBC table manager, driven by the RowMetaData registered for that interface. The method
// name picks the work (save, loadByPrimaryKey[Checked], existsPrimaryKey, checkDuplicate,
// deleteByPrimaryKey, loadByIndexXxx[Checked], deleteByIndexXxx, toPrimaryKeyList); keys come one
// at a time, as varargs or as a Collection.
package gu.sql2java;

import gu.sql2java.exception.ObjectRetrievalException;
import gu.sql2java.exception.RuntimeDaoException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdbcTableManager implements InvocationHandler {
    private static final Pattern LOAD_OR_DELETE = Pattern.compile("(load|delete)By(PrimaryKey|Index(\\w+?))(Checked)?");
    private final RowMetaData metaData;
    private final Connection connection;
    /** Column ID of the single primary-key column. */
    private final int key;

    private JdbcTableManager(RowMetaData metaData, Connection connection) {
        this.metaData = metaData;
        this.connection = connection;
        this.key = metaData.columnNames.indexOf(metaData.primaryKeyNames.get(0));
    }

    public static <M extends TableManager<?>> M of(Class<M> managerInterface, Connection connection) {
        return managerInterface.cast(Proxy.newProxyInstance(managerInterface.getClassLoader(),
                new Class<?>[] {managerInterface}, new JdbcTableManager(RowMetaData.of(managerInterface), connection)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        Object arg = args[0];
        boolean many = arg instanceof Object[] || arg instanceof Collection;
        List<?> values = arg instanceof Object[] ? Arrays.asList((Object[]) arg)
                : many ? new ArrayList<>((Collection<?>) arg) : Collections.singletonList(arg);
        try {
            switch (method.getName()) {
            case "save":
                return save((BaseRow) arg);
            case "toPrimaryKeyList":
                List<Object> keys = new ArrayList<>();
                for (Object bean : values) {
                    keys.add(get(bean, key));
                }
                return keys;
            case "existsPrimaryKey":
                return !load(key, arg).isEmpty();
            case "checkDuplicate":
                if (!load(key, arg).isEmpty()) {
                    throw new ObjectRetrievalException("duplicate key " + arg + " in " + metaData.tableName);
                }
                return arg;
            default:
            }
            Matcher m = LOAD_OR_DELETE.matcher(method.getName());
            if (!m.matches()) {
                throw new UnsupportedOperationException(method.getName());
            }
            int column = m.group(3) == null ? key : indexColumn(m.group(3));
            if ("delete".equals(m.group(1))) {
                int count = 0;
                for (Object value : values) {
                    count += execute("DELETE FROM " + metaData.tableName + " WHERE "
                            + metaData.columnNames.get(column) + "=?", Collections.singletonList(value));
                }
                return count;
            }
            List<BaseRow> rows = new ArrayList<>();
            for (Object value : values) {
                rows.addAll(load(column, value));
            }
            if (many) {
                return rows;
            }
            if (rows.isEmpty() && m.group(4) != null) {
                throw new ObjectRetrievalException("no row in " + metaData.tableName + " for " + arg);
            }
            return rows.isEmpty() ? null : rows.get(0);
        } catch (SQLException e) {
            throw new RuntimeDaoException(e);
        }
    }

    /** The column of the single-column index whose getter names it, as "Md5" names UN_MD5 (MD5). */
    private int indexColumn(String name) {
        for (String index : metaData.indexes) {
            int column = metaData.columnNames.indexOf(index.substring(index.indexOf('(') + 1, index.indexOf(')')).trim());
            if (column >= 0 && metaData.getters.get(column).substring(3).equals(name)) {
                return column;
            }
        }
        throw new UnsupportedOperationException("no index for " + name + " in " + metaData.tableName);
    }

    private BaseRow save(BaseRow bean) throws Exception {
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < metaData.columnCount; i++) {
            if (bean.isModified(i) && (bean.isNew() || i != key)) {
                columns.add(metaData.columnNames.get(i));
                values.add(get(bean, i));
            }
        }
        if (bean.isNew()) {
            execute("INSERT INTO " + metaData.tableName + " (" + String.join(",", columns) + ") VALUES ("
                    + String.join(",", Collections.nCopies(columns.size(), "?")) + ")", values);
        } else if (!columns.isEmpty()) {
            values.add(get(bean, key));
            execute("UPDATE " + metaData.tableName + " SET " + String.join("=?,", columns) + "=? WHERE "
                    + metaData.columnNames.get(key) + "=?", values);
        }
        bean.setNew(false);
        bean.resetIsModified();
        return bean;
    }

    private List<BaseRow> load(int column, Object value) throws Exception {
        String sql = "SELECT " + String.join(",", metaData.columnNames) + " FROM " + metaData.tableName
                + " WHERE " + metaData.columnNames.get(column) + "=?";
        List<BaseRow> rows = new ArrayList<>();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setObject(1, value);
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    BaseRow bean = (BaseRow) metaData.beanType.getDeclaredConstructor().newInstance();
                    for (int i = 0; i < metaData.columnCount; i++) {
                        Class<?> type = metaData.columnTypes[i];
                        metaData.beanType.getMethod(metaData.setters.get(i), type).invoke(bean, result.getObject(i + 1, type));
                    }
                    bean.setNew(false);
                    bean.resetIsModified();
                    rows.add(bean);
                }
            }
        }
        return rows;
    }

    private int execute(String sql, List<?> values) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            return statement.executeUpdate();
        }
    }

    private Object get(Object bean, int column) throws Exception {
        return metaData.beanType.getMethod(metaData.getters.get(column)).invoke(bean);
    }
}
