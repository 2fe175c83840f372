/*
 * Unit tests for HostBean, TaskBean and UrlBean that need no database. The first test checks that
 * a builder's build() returns a bean independent of the builder, that template() makes the builder
 * write into a given bean, and that a null template is rejected. The second checks the per-column
 * modified and initialized bit masks that setters, the reset methods and the key constructor leave
 * behind.
 */
package net.sylaren.u4fdb.localdb;

import static net.sylaren.u4fdb.localdb.Constant.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class BeanTest {
    @Test
    public void builderBuildsClonesAndEditsTheTemplate() {
        HostBean.Builder builder = HostBean.builder().host("h").sucess(3).fail(1);
        // build() runs before sucess(4), so the asserts below show the built bean keeps 3 while a
        // later build() gives 4: building copies the builder's state instead of sharing it.
        HostBean built = builder.build();
        builder.sucess(4);
        assertEquals("h", built.getHost());
        assertEquals(Integer.valueOf(3), built.getSucess());
        assertEquals(Integer.valueOf(1), built.getFail());
        assertEquals(Integer.valueOf(4), builder.build().getSucess());

        TaskBean task = new TaskBean();
        // With template(task) the builder's setters write straight into task, so the values show
        // up on it without any call to build().
        TaskBean.builder().template(task).file("f").value(2);
        assertEquals("f", task.getFile());
        assertEquals(Integer.valueOf(2), task.getValue());
        try {
            // A null template is expected to throw NullPointerException; fail() is reached only if
            // it does not.
            UrlBean.builder().template(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void settersMarkColumnsAndResetsKeepOnlyTheKeyBit() {
        HostBean host = new HostBean();
        // Setting null still counts as setting the column: both its modified and initialized bits
        // are expected on, and other columns stay unmarked.
        host.setFail(null);
        assertTrue(host.isModified(GF_HOST_ID_FAIL) && host.isInitialized(GF_HOST_ID_FAIL));
        assertFalse(host.isModified(GF_HOST_ID_SUCESS));
        host.setModified(-1);
        host.setInitialized(-1);
        // With every bit set by -1, IDs 3 and -1 are still expected to read false, so these checks
        // must reject column IDs outside the table and not just test a raw bit.
        assertFalse(host.isModified(3) || host.isInitialized(3) || host.isModified(-1));
        host.setModified(0x7);
        // 0x7 marks three columns; resetting all but the key is expected to leave exactly the host
        // key's mask.
        host.resetModifiedExceptPrimaryKeys();
        assertEquals(GF_HOST_ID_HOST_MASK, host.getModified());
        host.resetPrimaryKeysModified();
        assertEquals(0, host.getModified());

        TaskBean task = TaskBean.builder().md5("m").file("f").status("s").value(1).exp("e").build();
        assertTrue(task.isModified(GF_TASK_ID_EXP));
        task.resetPrimaryKeysModified();
        // 0x1f covers the five columns the builder set; clearing the key bit leaves the other
        // four, FILE being the task key.
        assertEquals(0x1f & ~GF_TASK_ID_FILE_MASK, task.getModified());
        task.setFile("f");
        task.resetModifiedExceptPrimaryKeys();
        assertEquals(GF_TASK_ID_FILE_MASK, task.getModified());
        task.reset();
        assertTrue(task.isNew());
        assertNull(task.getFile());
        assertEquals(0, task.getModified() | task.getInitialized());

        UrlBean url = UrlBean.builder().url("u").status("s").md5("m").exp("e").value(1).build();
        url.resetModifiedExceptPrimaryKeys();
        assertEquals(GF_URL_ID_URL_MASK, url.getModified());
        url.resetPrimaryKeysModified();
        assertEquals(0, url.getModified());

        // A bean made from its key alone is treated as an existing row with only the key marked
        // modified, which ManagerTest uses to update by key.
        HostBean keyed = new HostBean("h");
        assertFalse(keyed.isNew());
        assertEquals(GF_HOST_ID_HOST_MASK, keyed.getModified());
    }
}
