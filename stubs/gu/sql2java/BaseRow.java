// Stand-in for the sql2java runtime (see README): the beans' base, holding their table's RowMetaData.
package gu.sql2java;

public abstract class BaseRow implements Cloneable {
    protected final RowMetaData metaData = RowMetaData.of(getClass());

    public abstract boolean isNew();

    public abstract void setNew(boolean isNew);

    public abstract boolean isModified(int columnID);

    public abstract void resetIsModified();

    @Override
    public BaseRow clone() {
        try {
            return (BaseRow) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
