/*
 * Describes the GF_HOST table to the sql2java base class by passing Constant's column lists, the
 * accessor names, the HostBean class and the IHostManager interface to the RowMetaData
 * constructor.
 */
package net.sylaren.u4fdb.localdb;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import gu.sql2java.RowMetaData;

import java.util.Arrays;
import java.util.List;

public class HostMetaData extends RowMetaData implements Constant {
    /**
     * No junction mapping, foreign keys or indexes are declared for this table.
     */
    private static final ImmutableMap<String, String> JUNCTION_TABLE_PK_MAP = ImmutableMap.of();
    private static final ImmutableList<String> FOREIGN_KEYS = ImmutableList.<String>builder().build();
    private static final ImmutableList<String> INDEXS = ImmutableList.<String>builder().build();
    /**
     * Accessor names are listed in column-index order, matching GF_HOST_FIELDS, so position 1
     * pairs SUCESS with getSucess and setSucess.
     */
    private static final List<String> GETTERS = Arrays.asList(
            "getHost", "getSucess", "getFail");
    private static final List<String> SETTERS = Arrays.asList(
            "setHost", "setSucess", "setFail");
    private static final String AUTO_INCREMENT_COLUMN = "";  // "" means no auto_increment column
    private static final Class<?> LOCK_COLUMN_TYPE = null;  // null means no lock column
    private static final String LOCK_COLUMN_NAME = null;    // null means no lock column

    public HostMetaData() {
        super("GF_HOST", "TABLE", HostBean.class, "Host", IHostManager.class, 
                GF_HOST_FIELDS_LIST, GF_HOST_JAVA_FIELDS_LIST, GETTERS, SETTERS, GF_HOST_FIELD_TYPES, GF_HOST_FIELD_SIZES,
                GF_HOST_FIELD_SQL_TYPES, GF_HOST_PK_FIELDS_LIST, JUNCTION_TABLE_PK_MAP, LOCK_COLUMN_TYPE,
                LOCK_COLUMN_NAME, FOREIGN_KEYS, INDEXS, AUTO_INCREMENT_COLUMN);
    }
}
