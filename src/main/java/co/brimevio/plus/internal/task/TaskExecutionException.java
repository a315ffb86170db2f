/*
 * Checked exception with no fields, message or constructors of its own.
 */
package co.brimevio.plus.internal.task;

public final class TaskExecutionException extends Exception {
}
