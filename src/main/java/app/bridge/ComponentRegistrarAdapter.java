/*
 * Implements ComponentRegistrarProcessor by returning whatever the registrar's getComponents
 * returns, without filtering; the int constructor argument is ignored.
 */
package app.bridge;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;

/**
 * Delegates to the registrar to collect its components.
 */
public final class ComponentRegistrarAdapter implements ComponentRegistrarProcessor {
    public ComponentRegistrarAdapter() {}

    public ComponentRegistrarAdapter(int unused) {}

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
