/*
 * Declares a callback whose one method takes no arguments.
 */
package K;

/**
 * A deferrable surface; a() closes it. Handed in by DispatchTask's caller through its sessions.
 */
public interface W_2 {
    void a();
}
