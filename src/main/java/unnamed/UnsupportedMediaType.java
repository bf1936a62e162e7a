package unnamed;

public final class UnsupportedMediaType extends ErrorResult {

    public String mediaType;

    /**
     * Equality and hash rest on mediaType alone. A null mediaType makes both throw
     * NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnsupportedMediaType)) {
            return false;
        }
        UnsupportedMediaType other = (UnsupportedMediaType) o;
        return mediaType.equals(other.mediaType);
    }

    @Override
    public final int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public final String toString() {
        return Texts.concat("UnsupportedMediaType(mediaType=", mediaType, ")");
    }
}
