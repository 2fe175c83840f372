// Stand-in for the sql2java runtime (see README): the interface the project's Constant extends.
package gu.sql2java;

public interface Constant {
}
