/*
 * Immutable name/version value that rejects null for either part, with equality and hashing based
 * on both strings.
 */
package app.licenses;

final class LibraryVersion extends LibraryVersionInfo
{
    private final String libraryName;
    private final String version;

    LibraryVersion(final String libraryName, final String version)
    {
        // Both arguments are checked before use, and the NullPointerException message names which
        // one was null.
        if (libraryName == null)
        {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null)
        {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName()
    {
        return libraryName;
    }

    @Override
    public String getVersion()
    {
        return version;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Compares with any LibraryVersionInfo through its getters, so another implementation with
        // an equal name and version counts as equal.
        if (o instanceof LibraryVersionInfo)
        {
            LibraryVersionInfo that = (LibraryVersionInfo) o;
            return (this.libraryName.equals(that.getLibraryName())) &&
                    (this.version.equals(that.getVersion()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Multiplies by 1000003 and XORs in each field's hash in turn; int multiplication wraps on
        // overflow.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }
}
