/*
 * Reports library name/version pairs as one space-separated string. The set supplied at
 * construction is formatted once and cached. Versions from ExtraInfoProvider are formatted again
 * on each getInfo call and appended after a space.
 */
package app.licenses;

import java.util.Iterator;
import java.util.Set;

import components.ComponentDependency;
import components.ComponentLookup;
import components.ComponentSpec;

public class LibraryInfoComponent implements UserContributions
{
    /**
     * Set in the constructor; the iteration order of the given set decides the order of entries.
     */
    private final String libraryList;
    private final ExtraInfoProvider extraInfo;

    LibraryInfoComponent(final Set<LibraryVersionInfo> libraries, final ExtraInfoProvider extraInfo)
    {
        libraryList = formatLibraries(libraries);
        this.extraInfo = extraInfo;
    }

    public static ComponentSpec<UserContributions> createComponent()
    {
        // The spec declares a dependency on the set of LibraryVersionInfo, which create then reads
        // from the container.
        return ComponentSpec.builder(UserContributions.class)
                .add(ComponentDependency.setOf(LibraryVersionInfo.class))
                .factory(LibraryInfoComponent::create)
                .build();
    }

    private static UserContributions create(ComponentLookup container)
    {
        return new LibraryInfoComponent(container.setOf(LibraryVersionInfo.class), ExtraInfoProvider.getInstance());
    }

    private static String formatLibraries(final Set<LibraryVersionInfo> libraries)
    {
        StringBuilder str = new StringBuilder();

        final Iterator<LibraryVersionInfo> iterator = libraries.iterator();
        while (iterator.hasNext())
        {
            final LibraryVersionInfo lib = iterator.next();
            // Entries are joined by single spaces with none trailing, e.g. a/1 and b/2 give "a/1
            // b/2"; an empty set gives an empty string.
            str.append(lib.getLibraryName()).append('/').append(lib.getVersion());
            if (iterator.hasNext())
            {
                str.append(' ');
            }
        }

        return str.toString();
    }

    @Override
    public String getInfo()
    {
        if (extraInfo.getVersions().isEmpty())
        {
            return libraryList;
        }
        else
        {
            // If libraryList is empty, the result starts with a space, e.g. " c/3".
            return libraryList + " " + formatLibraries(extraInfo.getVersions());
        }
    }
}
