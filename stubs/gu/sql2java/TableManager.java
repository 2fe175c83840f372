// Stand-in for the sql2java runtime (see README): what every table manager offers; JdbcTableManager
// builds the managers.
package gu.sql2java;

import gu.sql2java.exception.RuntimeDaoException;

public interface TableManager<B extends BaseRow> {
    /**
     * Inserts a new bean's modified columns, or updates an existing one's modified non-key columns
     * by key; then the bean is no longer new and has no modified column.
     */
    B save(B bean) throws RuntimeDaoException;
}
