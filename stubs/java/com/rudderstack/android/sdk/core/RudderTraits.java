// Plain stand-in for RudderStack Android SDK (not served here; no analytics service is rebuilt).
package com.rudderstack.android.sdk.core;

public class RudderTraits {
    /**
     * Each put here drops its value, Address ones too, unlike RudderStack, whose traits keep them.
     */
    public RudderTraits put(String key, Object value) {
        return this;
    }

    public RudderTraits putId(String id) {
        return this;
    }

    public RudderTraits putUserName(String userName) {
        return this;
    }

    public RudderTraits putEmail(String email) {
        return this;
    }

    public RudderTraits putFirstName(String firstName) {
        return this;
    }

    public RudderTraits putLastName(String lastName) {
        return this;
    }

    public RudderTraits putGender(String gender) {
        return this;
    }

    public RudderTraits putBirthday(String birthday) {
        return this;
    }

    public RudderTraits putPhone(String phone) {
        return this;
    }

    public RudderTraits putAddress(Address address) {
        return this;
    }

    public static class Address {
        public Address putCity(String city) {
            return this;
        }

        public Address putCountry(String country) {
            return this;
        }

        public Address putPostalCode(String postalCode) {
            return this;
        }

        public Address putStreet(String street) {
            return this;
        }

        public Address putState(String state) {
            return this;
        }
    }
}
