/*
 * Row object for one GF_HOST record that tracks, per column, whether a value was ever set and
 * whether it has changed since the last clear. Each setter ORs the column's mask from Constant
 * into both the modified and initialized bit fields, and the reset methods clear those bits
 * selectively so persistence code can tell which columns to write. The nested Builder fills a
 * per-thread template bean and hands out clones of it.
 */
package net.sylaren.u4fdb.localdb;

import gu.sql2java.BaseRow;

import java.io.Serializable;
import java.util.Objects;

public class HostBean extends BaseRow implements Serializable, Constant {
    private static final long serialVersionUID = 626212931026112543L;
    /** primary key */
    private String host;
    private Integer sucess;
    private Integer fail;
    /**
     * record newly created but not inserted in database (true) 
     */
    private boolean isNew;
    /**
     * Bit field with one bit per column index. initialized below uses the same layout but is
     * cleared only by reset or setInitialized.
     */
    private int modified;
    private int initialized;
    public boolean isNew() { return isNew; }
    public void setNew(boolean isNew) { this.isNew=isNew; }
    public int getModified() { return modified; }
    public void setModified(int code) { modified=code; }
    public int getInitialized() { return initialized; }
    public void setInitialized(int code) { initialized =code; }

    public HostBean() {
        reset();
    }

    /**
     * Does not call reset, so isNew keeps the field default of false, and only the host bit is set
     * in both masks.
     */
    public HostBean(String host) {
        setHost(host);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String newVal) {
        // The bits are set before the equality check, so assigning the current value still marks
        // the column as modified and initialized.
        modified |= GF_HOST_ID_HOST_MASK;
        initialized |= GF_HOST_ID_HOST_MASK;
        if (Objects.equals(newVal, host)) {
            return;
        }
        host = newVal;
    }

    public boolean checkHostModified() {
        return 0 != (modified & GF_HOST_ID_HOST_MASK);
    }

    public boolean checkHostInitialized() {
        return 0 != (initialized & GF_HOST_ID_HOST_MASK);
    }

    public Integer getSucess() {
        return sucess;
    }

    public void setSucess(Integer newVal) {
        modified |= GF_HOST_ID_SUCESS_MASK;
        initialized |= GF_HOST_ID_SUCESS_MASK;
        if (Objects.equals(newVal, sucess)) {
            return;
        }
        sucess = newVal;
    }

    public void setSucess(int newVal) {
        setSucess(new Integer(newVal));
    }

    public boolean checkSucessModified() {
        return 0 != (modified & GF_HOST_ID_SUCESS_MASK);
    }

    public boolean checkSucessInitialized() {
        return 0 != (initialized & GF_HOST_ID_SUCESS_MASK);
    }

    public Integer getFail() {
        return fail;
    }

    public void setFail(Integer newVal) {
        modified |= GF_HOST_ID_FAIL_MASK;
        initialized |= GF_HOST_ID_FAIL_MASK;
        if (Objects.equals(newVal, fail)) {
            return;
        }
        fail = newVal;
    }

    public void setFail(int newVal) {
        setFail(new Integer(newVal));
    }

    public boolean checkFailModified() {
        return 0 != (modified & GF_HOST_ID_FAIL_MASK);
    }

    public boolean checkFailInitialized() {
        return 0 != (initialized & GF_HOST_ID_FAIL_MASK);
    }

    public boolean beModified() {
        return 0 != modified;
    }

    public boolean isModified(int columnID) {
        // The index is checked against the column count from metaData before shifting, and a
        // negative or too-large index returns false. For example, columnID 2 tests 1 << 2 = 0x4,
        // the FAIL bit.
        return ((columnID>=0) && (columnID<metaData.columnCount) && (0 != (modified & (1 << columnID))));
    }

    public boolean isInitialized(int columnID) {
        return ((columnID>=0) && (columnID<metaData.columnCount) && (0 != (initialized & (1 << columnID))));
    }

    public void resetIsModified() {
        modified = 0;
    }

    public void resetPrimaryKeysModified() {
        modified &= ~GF_HOST_ID_HOST_MASK;
    }

    public void resetModifiedExceptPrimaryKeys() {
        // Clears the SUCESS and FAIL bits (0x2 | 0x4 = 0x6), so a modified value of 0x7 becomes
        // 0x1 and only the host key stays marked.
        modified &= ~(GF_HOST_ID_SUCESS_MASK | GF_HOST_ID_FAIL_MASK);
    }

    public void reset() {
        host = null;
        sucess = null;
        fail = null;
        isNew = true;
        modified = 0;
        initialized = 0;
    }

    @Override
    public HostBean clone() {
        return (HostBean)super.clone();
    }

    /**
     * Get builder of the class.
     * @return builder
     */
    public static final Builder builder() {
        return new Builder().reset();
    }

    /**
     * Builder of the class.
     */
    public static final class Builder {
        /**
         * Each thread gets its own template bean, so builders on different threads do not share
         * state, but every Builder on one thread works on the same template.
         */
        final static ThreadLocal<HostBean> TEMPLATE = new ThreadLocal<HostBean>() {
            @Override
            protected HostBean initialValue() {
                return new HostBean();
            }
        };

        private Builder() {
        }

        /**
         * Reset the building state(builder object can be reused).
         * @return self
         */
        public Builder reset() {
            TEMPLATE.get().reset();
            return this;
        }

        /**
         * Replaces this thread's template with the caller's bean, which later builder setters then
         * modify in place. A null bean is rejected so that later get() calls do not return null.
         */
        public Builder template(HostBean bean) {
            if (null == bean) {
                throw new NullPointerException();
            }
            TEMPLATE.set(bean);
            return this;
        }

        public HostBean build() {
            return TEMPLATE.get().clone();
        }

        public Builder host(String host) {
            TEMPLATE.get().setHost(host);
            return this;
        }

        public Builder sucess(Integer sucess) {
            TEMPLATE.get().setSucess(sucess);
            return this;
        }

        public Builder fail(Integer fail) {
            TEMPLATE.get().setFail(fail);
            return this;
        }
    }
}
