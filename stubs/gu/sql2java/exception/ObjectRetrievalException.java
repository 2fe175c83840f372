// Stand-in for the sql2java runtime (see README): a checked load or duplicate check found no row,
// or found one where none may be.
package gu.sql2java.exception;

public class ObjectRetrievalException extends Exception {
    public ObjectRetrievalException(String message) {
        super(message);
    }
}
