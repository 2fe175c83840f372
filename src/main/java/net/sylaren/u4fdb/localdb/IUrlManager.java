/*
 * Table-manager contract for GF_URL rows, keyed by the String URL column. It declares key-based
 * load, existence, duplicate-check and delete operations on top of TableManager<UrlBean>.
 */
package net.sylaren.u4fdb.localdb;

import gu.sql2java.TableManager;
import gu.sql2java.exception.ObjectRetrievalException;
import gu.sql2java.exception.RuntimeDaoException;

import java.util.Collection;
import java.util.List;

public interface IUrlManager extends TableManager<UrlBean> {
    UrlBean loadByPrimaryKey(String url) throws RuntimeDaoException;

    UrlBean loadByPrimaryKeyChecked(String url) throws RuntimeDaoException, ObjectRetrievalException;

    boolean existsPrimaryKey(String url) throws RuntimeDaoException;

    /**
     * Like loadByPrimaryKeyChecked, this method also declares ObjectRetrievalException.
     */
    String checkDuplicate(String url) throws RuntimeDaoException, ObjectRetrievalException;
List<UrlBean> loadByPrimaryKey(String... urls) throws RuntimeDaoException;
List<UrlBean> loadByPrimaryKey(Collection<String> urls) throws RuntimeDaoException;

    int deleteByPrimaryKey(String url) throws RuntimeDaoException;

    int deleteByPrimaryKey(String... urls) throws RuntimeDaoException;
int deleteByPrimaryKey(Collection<String> urls) throws RuntimeDaoException;
/**
 * Both overloads take beans and return String keys, the type of the URL column.
 */
List<String> toPrimaryKeyList(UrlBean... urlbeans);
List<String> toPrimaryKeyList(Collection<UrlBean> urlbeans);
}
