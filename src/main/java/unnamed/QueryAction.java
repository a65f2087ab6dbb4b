/*
 * Pairs a table query with the config that decides row expiry in ExpiredEntryRemover.
 */
package unnamed;

@Deprecated
public abstract class QueryAction {

    public abstract TableQuery getQuery();

    public abstract com.instabug.library.k.b.f getConfig();
}
