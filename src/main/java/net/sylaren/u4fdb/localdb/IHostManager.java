/*
 * Table-manager contract for GF_HOST rows, keyed by the single String HOST column. It adds
 * key-based load, existence, duplicate-check and delete operations on top of
 * TableManager<HostBean>.
 */
package net.sylaren.u4fdb.localdb;

import gu.sql2java.TableManager;
import gu.sql2java.exception.ObjectRetrievalException;
import gu.sql2java.exception.RuntimeDaoException;

import java.util.Collection;
import java.util.List;

public interface IHostManager extends TableManager<HostBean> {
    HostBean loadByPrimaryKey(String host) throws RuntimeDaoException;

    /**
     * This Checked variant also declares ObjectRetrievalException, which loadByPrimaryKey above
     * does not.
     */
    HostBean loadByPrimaryKeyChecked(String host) throws RuntimeDaoException, ObjectRetrievalException;

    boolean existsPrimaryKey(String host) throws RuntimeDaoException;

    String checkDuplicate(String host) throws RuntimeDaoException, ObjectRetrievalException;
/**
 * The batch overloads take keys as varargs or as a Collection; loads return a list and deletes
 * return an int count.
 */
List<HostBean> loadByPrimaryKey(String... hosts) throws RuntimeDaoException;
List<HostBean> loadByPrimaryKey(Collection<String> hosts) throws RuntimeDaoException;

    int deleteByPrimaryKey(String host) throws RuntimeDaoException;

    int deleteByPrimaryKey(String... hosts) throws RuntimeDaoException;
int deleteByPrimaryKey(Collection<String> hosts) throws RuntimeDaoException;
List<String> toPrimaryKeyList(HostBean... hostbeans);
List<String> toPrimaryKeyList(Collection<HostBean> hostbeans);
}
