/*
 * Declares a callback whose one method receives an int.
 */
package K;

/**
 * Receives an int value; handed in by the caller of DispatchTask kind 1.
 */
public interface n_2 {
    void a(int value);
}
