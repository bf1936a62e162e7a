/*
 * Wraps a string as a Guid. Two instances are equal when their values are equal, and the hash is
 * the value's hash. Because of that, this instance's value must be non-null before equals or
 * hashCode is called.
 */
package unnamed;

public final class StringGuid extends Guid {
    public String value;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StringGuid) {
                if (value.equals(((StringGuid) o).value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringGuid(value=" + this.value + ")";
    }
}
