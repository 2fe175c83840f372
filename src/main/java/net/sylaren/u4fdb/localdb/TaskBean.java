/*
 * Row object for one GF_TASK record with five columns, keyed by FILE. Every setter ORs the
 * column's Constant mask into the modified and initialized bit fields before storing the value.
 * The reset methods clear subsets of those bits so persistence code can tell which columns were
 * touched. The nested Builder works on a per-thread template TaskBean and returns clones from
 * build.
 */
package net.sylaren.u4fdb.localdb;

import gu.sql2java.BaseRow;

import java.io.Serializable;
import java.util.Objects;

public class TaskBean extends BaseRow implements Serializable, Constant {
    private static final long serialVersionUID = -7787851811747733493L;
    private String md5;
    /** primary key */
    private String file;
    private String status;
    private Integer value;
    private String exp;
    /**
     * record newly created but not inserted in database (true) 
     */
    private boolean isNew;
    /**
     * Bit field with one bit per column index from 0 to 4. It is set by the setters and cleared by
     * resetIsModified, the two partial resets, reset and setModified.
     */
    private int modified;
    private int initialized;
    public boolean isNew() { return isNew; }
    public void setNew(boolean isNew) { this.isNew=isNew; }
    public int getModified() { return modified; }
    public void setModified(int code) { modified=code; }
    public int getInitialized() { return initialized; }
    public void setInitialized(int code) { initialized =code; }

    public TaskBean() {
        reset();
    }

    /**
     * Skips reset, so isNew stays at the field default of false, and only the FILE bit (0x2) is
     * set in both masks.
     */
    public TaskBean(String file) {
        setFile(file);
    }

    public String getMd5() {
        return md5;
    }

    /**
     * The mask is applied even when newVal equals the current md5, so a same-value assignment
     * still counts as a modification.
     */
    public void setMd5(String newVal) {
        modified |= GF_TASK_ID_MD5_MASK;
        initialized |= GF_TASK_ID_MD5_MASK;
        if (Objects.equals(newVal, md5)) {
            return;
        }
        md5 = newVal;
    }

    public boolean checkMd5Modified() {
        return 0 != (modified & GF_TASK_ID_MD5_MASK);
    }

    public boolean checkMd5Initialized() {
        return 0 != (initialized & GF_TASK_ID_MD5_MASK);
    }

    public String getFile() {
        return file;
    }

    public void setFile(String newVal) {
        modified |= GF_TASK_ID_FILE_MASK;
        initialized |= GF_TASK_ID_FILE_MASK;
        if (Objects.equals(newVal, file)) {
            return;
        }
        file = newVal;
    }

    public boolean checkFileModified() {
        return 0 != (modified & GF_TASK_ID_FILE_MASK);
    }

    public boolean checkFileInitialized() {
        return 0 != (initialized & GF_TASK_ID_FILE_MASK);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String newVal) {
        modified |= GF_TASK_ID_STATUS_MASK;
        initialized |= GF_TASK_ID_STATUS_MASK;
        if (Objects.equals(newVal, status)) {
            return;
        }
        status = newVal;
    }

    public boolean checkStatusModified() {
        return 0 != (modified & GF_TASK_ID_STATUS_MASK);
    }

    public boolean checkStatusInitialized() {
        return 0 != (initialized & GF_TASK_ID_STATUS_MASK);
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer newVal) {
        modified |= GF_TASK_ID_VALUE_MASK;
        initialized |= GF_TASK_ID_VALUE_MASK;
        if (Objects.equals(newVal, value)) {
            return;
        }
        value = newVal;
    }

    public void setValue(int newVal) {
        // Boxes the int and delegates, so this overload sets the VALUE bit the same way.
        setValue(new Integer(newVal));
    }

    public boolean checkValueModified() {
        return 0 != (modified & GF_TASK_ID_VALUE_MASK);
    }

    public boolean checkValueInitialized() {
        return 0 != (initialized & GF_TASK_ID_VALUE_MASK);
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String newVal) {
        modified |= GF_TASK_ID_EXP_MASK;
        initialized |= GF_TASK_ID_EXP_MASK;
        if (Objects.equals(newVal, exp)) {
            return;
        }
        exp = newVal;
    }

    public boolean checkExpModified() {
        return 0 != (modified & GF_TASK_ID_EXP_MASK);
    }

    public boolean checkExpInitialized() {
        return 0 != (initialized & GF_TASK_ID_EXP_MASK);
    }

    public boolean beModified() {
        return 0 != modified;
    }

    public boolean isModified(int columnID) {
        // Rejects negative indexes and any index at or above metaData's column count before the
        // shift. For example, columnID 3 tests 1 << 3 = 0x8, the VALUE bit.
        return ((columnID>=0) && (columnID<metaData.columnCount) && (0 != (modified & (1 << columnID))));
    }

    public boolean isInitialized(int columnID) {
        return ((columnID>=0) && (columnID<metaData.columnCount) && (0 != (initialized & (1 << columnID))));
    }

    public void resetIsModified() {
        modified = 0;
    }

    public void resetPrimaryKeysModified() {
        // Clears only the FILE bit, 0x2; the four non-key bits keep their state.
        modified &= ~GF_TASK_ID_FILE_MASK;
    }

    public void resetModifiedExceptPrimaryKeys() {
        // Clears MD5, STATUS, VALUE and EXP (0x1 | 0x4 | 0x8 | 0x10 = 0x1D), so a modified value
        // of 0x1F becomes 0x2 with only the key still marked.
        modified &= ~(GF_TASK_ID_MD5_MASK | GF_TASK_ID_STATUS_MASK | GF_TASK_ID_VALUE_MASK | GF_TASK_ID_EXP_MASK);
    }

    /**
     * Puts the bean in the unsaved state used by the no-argument constructor and by Builder.reset:
     * all columns null, isNew true and no bits set.
     */
    public void reset() {
        md5 = null;
        file = null;
        status = null;
        value = null;
        exp = null;
        isNew = true;
        modified = 0;
        initialized = 0;
    }

    @Override
    public TaskBean clone() {
        return (TaskBean)super.clone();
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
         * Per-thread template created lazily by initialValue, so each thread's builders share one
         * bean while other threads see their own.
         */
        final static ThreadLocal<TaskBean> TEMPLATE = new ThreadLocal<TaskBean>() {
            @Override
            protected TaskBean initialValue() {
                return new TaskBean();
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
         * Installs the caller's bean as this thread's template; later builder setters and reset
         * then modify that bean directly.
         */
        public Builder template(TaskBean bean) {
            if (null == bean) {
                throw new NullPointerException();
            }
            TEMPLATE.set(bean);
            return this;
        }

        public TaskBean build() {
            // Hands out a clone so that beans already built are not affected by further setter
            // calls on the template.
            return TEMPLATE.get().clone();
        }

        public Builder md5(String md5) {
            TEMPLATE.get().setMd5(md5);
            return this;
        }

        public Builder file(String file) {
            TEMPLATE.get().setFile(file);
            return this;
        }

        public Builder status(String status) {
            TEMPLATE.get().setStatus(status);
            return this;
        }

        public Builder value(Integer value) {
            TEMPLATE.get().setValue(value);
            return this;
        }

        public Builder exp(String exp) {
            TEMPLATE.get().setExp(exp);
            return this;
        }
    }
}
