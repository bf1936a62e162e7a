/*
 * Error result that carries the content type which was not accepted, with value equality on that
 * type and a readable toString.
 */
package unnamed;

public final class UnsupportedMediaType extends ErrorResult {

    public String contentType;

    /**
     * Equality and hash rest on contentType alone. A null contentType makes both throw
     * NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false before contentType is read.
        if (!(o instanceof UnsupportedMediaType)) {
            return false;
        }
        UnsupportedMediaType other = (UnsupportedMediaType) o;
        return contentType.equals(other.contentType);
    }

    @Override
    public final int hashCode() {
        return contentType.hashCode();
    }

    @Override
    public final String toString() {
        return Texts.concat("UnsupportedMediaType(contentType=", contentType, ")");
    }
}
