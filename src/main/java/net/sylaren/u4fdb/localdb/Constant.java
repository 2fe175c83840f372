/*
 * Column metadata for the GF_HOST, GF_TASK and GF_URL tables, shared by the bean and metadata
 * classes that implement this interface. Each column has an index constant and a mask equal to 1
 * << index, and the beans use these masks as bits in their modified and initialized fields. The
 * per-table name strings, Java field names, types, sizes and SQL types are all ordered by that
 * same index, so a column's entries must stay at the same position in every list and array.
 */
package net.sylaren.u4fdb.localdb;

import java.sql.Types;
import java.util.Arrays;
import java.util.List;

public interface Constant extends gu.sql2java.Constant{
/**
 * Column counts bound the valid index range: GF_HOST indexes run 0 to 2, and GF_TASK and GF_URL
 * run 0 to 4. Each table has one primary-key column.
 */
public static final int GF_HOST_COLUMN_COUNT = 3;
public static final int GF_HOST_PK_COUNT = 1;
public static final int GF_TASK_COLUMN_COUNT = 5;
public static final int GF_TASK_PK_COUNT = 1;
public static final int GF_URL_COLUMN_COUNT = 5;
public static final int GF_URL_PK_COUNT = 1;
public static final int GF_HOST_ID_HOST = 0;
/**
 * Each mask is 1 shifted by its index; for example SUCESS at index 1 gives 1 << 1 = 0x2. Changing
 * an index without its mask would make the beans' bit tests read the wrong column.
 */
public static final int GF_HOST_ID_HOST_MASK = 0x1;
public static final int GF_HOST_ID_SUCESS = 1;
public static final int GF_HOST_ID_SUCESS_MASK = 0x2;
public static final int GF_HOST_ID_FAIL = 2;
public static final int GF_HOST_ID_FAIL_MASK = 0x4;
public static final int GF_TASK_ID_MD5 = 0;
public static final int GF_TASK_ID_MD5_MASK = 0x1;
public static final int GF_TASK_ID_FILE = 1;
public static final int GF_TASK_ID_FILE_MASK = 0x2;
public static final int GF_TASK_ID_STATUS = 2;
public static final int GF_TASK_ID_STATUS_MASK = 0x4;
public static final int GF_TASK_ID_VALUE = 3;
public static final int GF_TASK_ID_VALUE_MASK = 0x8;
public static final int GF_TASK_ID_EXP = 4;
public static final int GF_TASK_ID_EXP_MASK = 0x10;
public static final int GF_URL_ID_URL = 0;
public static final int GF_URL_ID_URL_MASK = 0x1;
public static final int GF_URL_ID_STATUS = 1;
public static final int GF_URL_ID_STATUS_MASK = 0x2;
public static final int GF_URL_ID_MD5 = 2;
public static final int GF_URL_ID_MD5_MASK = 0x4;
public static final int GF_URL_ID_EXP = 3;
public static final int GF_URL_ID_EXP_MASK = 0x8;
public static final int GF_URL_ID_VALUE = 4;
public static final int GF_URL_ID_VALUE_MASK = 0x10;
public static final String GF_HOST_PK_FIELDS = "HOST";
/**
 * Splitting on commas turns the single primary-key name into a one-element list.
 */
public static final List<String> GF_HOST_PK_FIELDS_LIST = Arrays.asList(GF_HOST_PK_FIELDS.split(","));
public static final String GF_HOST_FULL_FIELDS = "GF_HOST.HOST,GF_HOST.SUCESS,GF_HOST.FAIL";
public static final String GF_HOST_FIELDS = "HOST,SUCESS,FAIL";
public static final List<String> GF_HOST_FIELDS_LIST = Arrays.asList(GF_HOST_FIELDS.split(","));
public static final String GF_HOST_JAVA_FIELDS = "host,sucess,fail";
public static final List<String> GF_HOST_JAVA_FIELDS_LIST = Arrays.asList(GF_HOST_JAVA_FIELDS.split(","));
/**
 * Per-column Java types, sizes and SQL types, aligned by index: HOST is a 256-wide VARCHAR held as
 * a String, and the two counters are INTEGER held as Integer.
 */
public static final Class<?>[] GF_HOST_FIELD_TYPES = {String.class, Integer.class, Integer.class};
public static final int[] GF_HOST_FIELD_SIZES = {256, 10, 10};
public static final int[] GF_HOST_FIELD_SQL_TYPES = {Types.VARCHAR, Types.INTEGER, Types.INTEGER};
public static final String GF_TASK_PK_FIELDS = "FILE";
public static final List<String> GF_TASK_PK_FIELDS_LIST = Arrays.asList(GF_TASK_PK_FIELDS.split(","));
public static final String GF_TASK_FULL_FIELDS = "GF_TASK.MD5,GF_TASK.FILE,GF_TASK.STATUS,GF_TASK.VALUE,GF_TASK.EXP";
public static final String GF_TASK_FIELDS = "MD5,FILE,STATUS,VALUE,EXP";
public static final List<String> GF_TASK_FIELDS_LIST = Arrays.asList(GF_TASK_FIELDS.split(","));
public static final String GF_TASK_JAVA_FIELDS = "md5,file,status,value,exp";
public static final List<String> GF_TASK_JAVA_FIELDS_LIST = Arrays.asList(GF_TASK_JAVA_FIELDS.split(","));
/**
 * Index 3 (VALUE) lines up as Integer.class, size 10 and Types.INTEGER across these three arrays;
 * every other task column is String-backed.
 */
public static final Class<?>[] GF_TASK_FIELD_TYPES = {String.class, String.class, String.class, Integer.class, String.class};
public static final int[] GF_TASK_FIELD_SIZES = {32, 256, 20, 10, 256};
/**
 * CHAR is used for the fixed 32-wide MD5 column.
 */
public static final int[] GF_TASK_FIELD_SQL_TYPES = {Types.CHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.VARCHAR};
public static final String GF_URL_PK_FIELDS = "URL";
public static final List<String> GF_URL_PK_FIELDS_LIST = Arrays.asList(GF_URL_PK_FIELDS.split(","));
public static final String GF_URL_FULL_FIELDS = "GF_URL.URL,GF_URL.STATUS,GF_URL.MD5,GF_URL.EXP,GF_URL.VALUE";
public static final String GF_URL_FIELDS = "URL,STATUS,MD5,EXP,VALUE";
public static final List<String> GF_URL_FIELDS_LIST = Arrays.asList(GF_URL_FIELDS.split(","));
public static final String GF_URL_JAVA_FIELDS = "url,status,md5,exp,value";
public static final List<String> GF_URL_JAVA_FIELDS_LIST = Arrays.asList(GF_URL_JAVA_FIELDS.split(","));
/**
 * GF_URL orders its columns differently from GF_TASK, with VALUE last at index 4 and MD5 at index
 * 2, so its arrays do not line up with the task ones.
 */
public static final Class<?>[] GF_URL_FIELD_TYPES = {String.class, String.class, String.class, String.class, Integer.class};
public static final int[] GF_URL_FIELD_SIZES = {256, 20, 32, 256, 10};
public static final int[] GF_URL_FIELD_SQL_TYPES = {Types.VARCHAR, Types.VARCHAR, Types.CHAR, Types.VARCHAR, Types.INTEGER};
}
