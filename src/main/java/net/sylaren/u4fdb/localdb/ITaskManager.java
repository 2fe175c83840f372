/*
 * Table-manager contract for GF_TASK rows, keyed by the String FILE column, with a second lookup
 * path through the MD5 column. Beyond TableManager<TaskBean>, it declares key-based load,
 * existence, duplicate-check and delete operations, plus load and delete by MD5.
 */
package net.sylaren.u4fdb.localdb;

import gu.sql2java.TableManager;
import gu.sql2java.exception.ObjectRetrievalException;
import gu.sql2java.exception.RuntimeDaoException;

import java.util.Collection;
import java.util.List;

public interface ITaskManager extends TableManager<TaskBean> {
    TaskBean loadByPrimaryKey(String file) throws RuntimeDaoException;

    TaskBean loadByPrimaryKeyChecked(String file) throws RuntimeDaoException, ObjectRetrievalException;

    boolean existsPrimaryKey(String file) throws RuntimeDaoException;

    String checkDuplicate(String file) throws RuntimeDaoException, ObjectRetrievalException;
List<TaskBean> loadByPrimaryKey(String... files) throws RuntimeDaoException;
List<TaskBean> loadByPrimaryKey(Collection<String> files) throws RuntimeDaoException;
int deleteByPrimaryKey(String file) throws RuntimeDaoException;

    int deleteByPrimaryKey(String... files) throws RuntimeDaoException;
int deleteByPrimaryKey(Collection<String> files) throws RuntimeDaoException;
/**
 * Returns a single bean because TaskMetaData declares the MD5 index UNIQUE; the varargs and
 * Collection overloads below return lists.
 */
TaskBean loadByIndexMd5(String md5) throws RuntimeDaoException;

    TaskBean loadByIndexMd5Checked(String md5) throws RuntimeDaoException, ObjectRetrievalException;

List<TaskBean> loadByIndexMd5(String... md5s) throws RuntimeDaoException;
List<TaskBean> loadByIndexMd5(Collection<String> md5s) throws RuntimeDaoException;
/**
 * Delete by MD5 returns an int count and comes in varargs, Collection and single-value forms.
 */
int deleteByIndexMd5(String... md5s) throws RuntimeDaoException;
int deleteByIndexMd5(Collection<String> md5s) throws RuntimeDaoException;
int deleteByIndexMd5(String md5) throws RuntimeDaoException;
List<String> toPrimaryKeyList(TaskBean... taskbeans);
List<String> toPrimaryKeyList(Collection<TaskBean> taskbeans);
}
