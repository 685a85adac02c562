/*
 * Subclasses set q and implement m() and k(). Each instance creates its own p, so sessions never
 * share a lock.
 */
package x;

import K.W_2;

import java.util.List;

/**
 * A capture session, handed in by DispatchTask's caller: p guards its state, q holds its
 * configured surfaces, m() tells whether they may be closed and k logs a debug message.
 */
public abstract class k0_2 {

    public final Object p = new Object();

    public List<W_2> q;

    public abstract boolean m();

    public abstract void k(String message);
}
