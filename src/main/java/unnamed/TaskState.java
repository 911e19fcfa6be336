/*
 * Two task states, STARTED and RETRYING.
 */
package unnamed;

public enum TaskState {
    STARTED,
    RETRYING
}
