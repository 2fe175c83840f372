/*
 * Describes the GF_URL table to the sql2java row layer. The RowMetaData constructor receives the
 * table name, type, bean class, manager interface and the shared column name, type, size and
 * primary-key lists.
 */
package net.sylaren.u4fdb.localdb;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import gu.sql2java.RowMetaData;

import java.util.Arrays;
import java.util.List;

public class UrlMetaData extends RowMetaData implements Constant {

  /**
   * The table has no junction primary keys, foreign keys or indexes, so these three collections
   * are empty.
   */
  private static final ImmutableMap<String, String> JUNCTION_TABLE_PK_MAP = ImmutableMap.of();

  private static final ImmutableList<String> FOREIGN_KEYS = ImmutableList.<String>builder().build();

  private static final ImmutableList<String> INDEXS = ImmutableList.<String>builder().build();

  /**
   * Accessor names follow the bean's column order url, status, md5, exp, value; keep this list and
   * SETTERS in step with each other and with the bean when a column is added.
   */
  private static final List<String> GETTERS = Arrays.asList(new String[] {"getUrl", "getStatus",
      "getMd5", "getExp", "getValue"});

  private static final List<String> SETTERS = Arrays.asList(new String[] {"setUrl", "setStatus",
      "setMd5", "setExp", "setValue"});

  private static final String AUTO_INCREMENT_COLUMN = "";

  /**
   * No lock column: both its type and its name are null.
   */
  private static final Class<?> LOCK_COLUMN_TYPE = null;

  private static final String LOCK_COLUMN_NAME = null;

  public UrlMetaData() {
    super("GF_URL", "TABLE", UrlBean.class, "Url",
        IUrlManager.class, GF_URL_FIELDS_LIST, GF_URL_JAVA_FIELDS_LIST, GETTERS, SETTERS,
        GF_URL_FIELD_TYPES, GF_URL_FIELD_SIZES, GF_URL_FIELD_SQL_TYPES, GF_URL_PK_FIELDS_LIST,
        JUNCTION_TABLE_PK_MAP, LOCK_COLUMN_TYPE, LOCK_COLUMN_NAME, FOREIGN_KEYS, INDEXS,
        AUTO_INCREMENT_COLUMN);
  }

}
