package app.packages;

import android.content.Context;

public class PackageLookupCache {
    public static PackageLookup get(Context context){
        return instance.getOrCreate(context);
    }

    //region Implementation
    private static PackageLookupCache instance = new PackageLookupCache();

    private PackageLookup lookup = null;

    /**
     * Synchronized so only one PackageLookup is built; the first caller's context is kept, later
     * ones ignored.
     */
    private final synchronized PackageLookup getOrCreate(Context context){
        if(lookup != null){
            //Cache is lazy loaded, so we'll just return the hit from cache
            return lookup;
        }

        //Prefer the application context, falling back to the given context
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

        // Keeps the static cache from holding an Activity.
        lookup = new PackageLookup(applicationContext);

        return lookup;
    }
    //endregion
}
