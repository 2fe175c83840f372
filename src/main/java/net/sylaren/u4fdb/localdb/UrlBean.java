/*
 * Holds one row of the GF_URL table as five nullable columns (url, status, md5, exp, value). It
 * tracks per-column state in two bitmasks. Each setter ORs the column's mask into both modified
 * and initialized, and the check methods test those bits. A nested Builder fills a per-thread
 * template bean through the same setters and hands out clones of it.
 */
package net.sylaren.u4fdb.localdb;

import gu.sql2java.BaseRow;

import java.io.Serializable;
import java.util.Objects;

public class UrlBean extends BaseRow implements Serializable, Constant {

  private static final long serialVersionUID = 2981310101311650401L;

  private String url;
  private String status;
  private String md5;
  private String exp;
  private Integer value;

  /**
   * Bitmask of columns set since the last reset; setters raise a bit even when the new value
   * equals the old one, so a column counts as modified whenever it was assigned.
   */
  private int modified;

  /**
   * Bitmask of columns ever assigned; unlike modified it is cleared only by reset(), not by
   * resetIsModified().
   */
  private int initialized;

  /**
   * True for a bean built by the no-arg constructor or after reset(); the String constructor
   * leaves it at the Java default false.
   */
  private boolean isNew;

  public boolean isNew() {
    return isNew;
  }

  public void setNew(boolean isNew) {
    this.isNew = isNew;
  }

  public int getModified() {
    return modified;
  }

  public void setModified(int modified) {
    this.modified = modified;
  }

  public int getInitialized() {
    return initialized;
  }

  public void setInitialized(int initialized) {
    this.initialized = initialized;
  }

  public UrlBean() {
    reset();
  }


  /**
   * Skips reset(), so isNew stays false while the url bit is raised in both masks.
   */
  public UrlBean(String url) {
    setUrl(url);
  }

  public String getUrl() {
    return url;
  }

  /**
   * Marks the column before the equality check, so setUrl(getUrl()) still flags url as modified
   * and initialized; only the store of an equal value is skipped.
   */
  public void setUrl(String newVal) {
    modified |= GF_URL_ID_URL_MASK;
    initialized |= GF_URL_ID_URL_MASK;
    if (Objects.equals(newVal, this.url)) {
      return;
    }
    this.url = newVal;
  }

  public boolean checkUrlModified() {
    return 0 != (modified & GF_URL_ID_URL_MASK);
  }

  public boolean checkUrlInitialized() {
    return 0 != (initialized & GF_URL_ID_URL_MASK);
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String newVal) {
    modified |= GF_URL_ID_STATUS_MASK;
    initialized |= GF_URL_ID_STATUS_MASK;
    if (Objects.equals(newVal, this.status)) {
      return;
    }
    this.status = newVal;
  }

  public boolean checkStatusModified() {
    return 0 != (modified & GF_URL_ID_STATUS_MASK);
  }

  public boolean checkStatusInitialized() {
    return 0 != (initialized & GF_URL_ID_STATUS_MASK);
  }

  public String getMd5() {
    return md5;
  }

  public void setMd5(String newVal) {
    modified |= GF_URL_ID_MD5_MASK;
    initialized |= GF_URL_ID_MD5_MASK;
    if (Objects.equals(newVal, this.md5)) {
      return;
    }
    this.md5 = newVal;
  }

  public boolean checkMd5Modified() {
    return 0 != (modified & GF_URL_ID_MD5_MASK);
  }

  public boolean checkMd5Initialized() {
    return 0 != (initialized & GF_URL_ID_MD5_MASK);
  }

  public String getExp() {
    return exp;
  }

  public void setExp(String newVal) {
    modified |= GF_URL_ID_EXP_MASK;
    initialized |= GF_URL_ID_EXP_MASK;
    if (Objects.equals(newVal, this.exp)) {
      return;
    }
    this.exp = newVal;
  }

  public boolean checkExpModified() {
    return 0 != (modified & GF_URL_ID_EXP_MASK);
  }

  public boolean checkExpInitialized() {
    return 0 != (initialized & GF_URL_ID_EXP_MASK);
  }

  public Integer getValue() {
    return value;
  }

  public void setValue(Integer newVal) {
    modified |= GF_URL_ID_VALUE_MASK;
    initialized |= GF_URL_ID_VALUE_MASK;
    if (Objects.equals(newVal, this.value)) {
      return;
    }
    this.value = newVal;
  }

  public void setValue(int newVal) {
    setValue(new Integer(newVal));
  }

  public boolean checkValueModified() {
    return 0 != (modified & GF_URL_ID_VALUE_MASK);
  }

  public boolean checkValueInitialized() {
    return 0 != (initialized & GF_URL_ID_VALUE_MASK);
  }

  /**
   * True if any column bit is set, for example after only setExp(...).
   */
  public boolean beModified() {
    return 0 != modified;
  }

  /**
   * Tests bit 1 << columnID, so columnID 3 checks the value 8; ids below zero or at or past the
   * metadata's column count return false before any bit is read.
   */
  public boolean isModified(int columnID) {
    return columnID >= 0 && columnID < metaData.columnCount && 0 != (modified & (1 << columnID));
  }

  public boolean isInitialized(int columnID) {
    return columnID >= 0 && columnID < metaData.columnCount && 0 != (initialized & (1 << columnID));
  }

  public void resetIsModified() {
    this.modified = 0;
  }

  /**
   * Clears only the url bit, treating url as the sole primary-key column; initialized is
   * untouched.
   */
  public void resetPrimaryKeysModified() {
    this.modified &= ~GF_URL_ID_URL_MASK;
  }

  public void resetModifiedExceptPrimaryKeys() {
    // Covers status, md5, exp and value; keep it in step if columns are added.
    this.modified &= ~(GF_URL_ID_STATUS_MASK | GF_URL_ID_MD5_MASK | GF_URL_ID_EXP_MASK | GF_URL_ID_VALUE_MASK);
  }

  /**
   * Returns the bean to its freshly constructed state: all columns null, both masks zero and isNew
   * true.
   */
  public void reset() {
    this.url = null;
    this.status = null;
    this.md5 = null;
    this.exp = null;
    this.value = null;
    this.isNew = true;
    this.modified = 0;
    this.initialized = 0;
  }

  @Override
  public UrlBean clone() {
    return (UrlBean) super.clone();
  }

  /**
   * Resets this thread's template first, so fields set through an earlier builder on the same
   * thread do not carry into the new one.
   */
  public static final Builder builder() {
    return new Builder().reset();
  }

  public static final class Builder {

    /**
     * Each thread gets its own template bean, so builders on different threads do not share state,
     * while consecutive builders on one thread share one template.
     */
    static final ThreadLocal<UrlBean> TEMPLATE = new ThreadLocal<UrlBean>() {
      @Override
      protected UrlBean initialValue() {
        return new UrlBean();
      }
    };

    private Builder() {}

    public Builder reset() {
      TEMPLATE.get().reset();
      return this;
    }

    /**
     * Makes the given bean itself this thread's template; later builder calls change that bean,
     * and builder() resets it, until another template is set.
     */
    public Builder template(UrlBean bean) {
      if (null == bean) {
        throw new NullPointerException();
      }
      TEMPLATE.set(bean);
      return this;
    }

    /**
     * Returns a clone rather than the template, so the template can keep being filled for further
     * builds.
     */
    public UrlBean build() {
      return TEMPLATE.get().clone();
    }

    public Builder url(String url) {
      TEMPLATE.get().setUrl(url);
      return this;
    }

    public Builder status(String status) {
      TEMPLATE.get().setStatus(status);
      return this;
    }

    public Builder md5(String md5) {
      TEMPLATE.get().setMd5(md5);
      return this;
    }

    public Builder exp(String exp) {
      TEMPLATE.get().setExp(exp);
      return this;
    }

    public Builder value(Integer value) {
      TEMPLATE.get().setValue(value);
      return this;
    }
  }
}
