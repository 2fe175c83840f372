// Stand-in for the sql2java runtime (see README): an unchecked database error wrapping its cause.
package gu.sql2java.exception;

public class RuntimeDaoException extends RuntimeException {
    public RuntimeDaoException(Throwable cause) {
        super(cause);
    }
}
