// Stand-in for the sql2java runtime (see README): a table's description. Subclasses are registered
// in META-INF/services/gu.sql2java.RowMetaData and found by bean class or manager interface; only
// the values that the beans and JdbcTableManager read are kept.
package gu.sql2java;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

public class RowMetaData {
    private static final List<RowMetaData> REGISTERED = new ArrayList<>();
    static {
        ServiceLoader.load(RowMetaData.class).forEach(REGISTERED::add);
    }

    final String tableName;
    final Class<?> beanType;
    final Class<?> managerInterface;
    final List<String> columnNames;
    final List<String> getters;
    final List<String> setters;
    final Class<?>[] columnTypes;
    final List<String> primaryKeyNames;
    /** Each entry reads "NAME (COLUMN) [UNIQUE]". */
    final List<String> indexes;
    public final int columnCount;

    protected RowMetaData(String tableName, String tableType, Class<?> beanType, String coreClassName,
            Class<?> managerInterface, List<String> columnNames, List<String> fieldNames, List<String> getters,
            List<String> setters, Class<?>[] columnTypes, int[] columnSizes, int[] sqlTypes,
            List<String> primaryKeyNames, Map<String, String> junctionTablePkMap, Class<?> lockColumnType,
            String lockColumnName, List<String> foreignKeys, List<String> indexes, String autoIncrementColumn) {
        this.tableName = tableName;
        this.beanType = beanType;
        this.managerInterface = managerInterface;
        this.columnNames = columnNames;
        this.getters = getters;
        this.setters = setters;
        this.columnTypes = columnTypes;
        this.primaryKeyNames = primaryKeyNames;
        this.indexes = indexes;
        this.columnCount = columnNames.size();
    }

    static RowMetaData of(Class<?> beanOrManager) {
        for (RowMetaData metaData : REGISTERED) {
            if (metaData.beanType == beanOrManager || metaData.managerInterface == beanOrManager) {
                return metaData;
            }
        }
        throw new IllegalArgumentException("no RowMetaData registered for " + beanOrManager);
    }
}
