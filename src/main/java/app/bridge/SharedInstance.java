package app.bridge;

/**
 * Holds one SharedObject that every caller shares.
 */
public final class SharedInstance {
    public static final SharedObject INSTANCE;
    static {
        // Reading this field makes its class initialize first.
        int value = StaticInitializer.value;
        // Created only after StaticInitializer has been initialized.
        INSTANCE = new SharedObject(0);
    }
    public static SharedObject getInstance() {
        return INSTANCE;
    }
}
