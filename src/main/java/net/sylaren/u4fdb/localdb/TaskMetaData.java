/*
 * Describes the GF_TASK table to the sql2java RowMetaData base class, passing Constant's task
 * column lists together with the accessor names, the TaskBean class and the ITaskManager
 * interface.
 */
package net.sylaren.u4fdb.localdb;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import gu.sql2java.RowMetaData;

import java.util.Arrays;
import java.util.List;

public class TaskMetaData extends RowMetaData implements Constant {
    private static final ImmutableMap<String, String> JUNCTION_TABLE_PK_MAP = ImmutableMap.of();
    private static final ImmutableList<String> FOREIGN_KEYS = ImmutableList.<String>builder().build();
    /**
     * Declares one index, UN_MD5, on the MD5 column and marks it UNIQUE, which fits the
     * single-bean loadByIndexMd5 in ITaskManager.
     */
    private static final ImmutableList<String> INDEXS = ImmutableList.<String>builder().add("UN_MD5 (MD5) UNIQUE").build();
    /**
     * Getter and setter names follow column-index order, so index 0 is getMd5 and index 1 is the
     * FILE key.
     */
    private static final List<String> GETTERS = Arrays.asList(
            "getMd5", "getFile", "getStatus", "getValue", "getExp");
    private static final List<String> SETTERS = Arrays.asList(
            "setMd5", "setFile", "setStatus", "setValue", "setExp");
    private static final String AUTO_INCREMENT_COLUMN = "";  // "" means no auto_increment column
    private static final Class<?> LOCK_COLUMN_TYPE = null;  // null means no lock column
    private static final String LOCK_COLUMN_NAME = null;    // null means no lock column

    /**
     * Every column list passed here comes from Constant in the same index order as GETTERS and
     * SETTERS; the constructor arguments are positional.
     */
    public TaskMetaData() {
        super("GF_TASK", "TABLE", TaskBean.class, "Task", ITaskManager.class, 
                GF_TASK_FIELDS_LIST, GF_TASK_JAVA_FIELDS_LIST, GETTERS, SETTERS, GF_TASK_FIELD_TYPES, GF_TASK_FIELD_SIZES,
                GF_TASK_FIELD_SQL_TYPES, GF_TASK_PK_FIELDS_LIST, JUNCTION_TABLE_PK_MAP, LOCK_COLUMN_TYPE,
                LOCK_COLUMN_NAME, FOREIGN_KEYS, INDEXS, AUTO_INCREMENT_COLUMN);
    }
}
