// Stand-in for the Pelrorio (Adman) SDK's AdmanEvent (com.pelrorio.adman.event): an event of the
// ad manager. The vendored code only hands its type on, so the type names none.
package com.pelrorio.adman.event;

public final class AdmanEvent {
    public enum Type {
    }
}
