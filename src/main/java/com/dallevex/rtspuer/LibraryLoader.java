package com.dallevex.rtspuer;

public class LibraryLoader {
    /**
     * Loads of several names stop at the first one that fails.
     */
    public String[] nativeLibraries;

    public boolean loadAttempted;
    public boolean isAvailable;

    public LibraryLoader(String... nativeLibraries) {
        this.nativeLibraries = nativeLibraries;
    }

    /**
     * Returns whether the underlying libraries are available, loading them if necessary.
     */
    public synchronized boolean isAvailable() {
        // The load is tried only once; a failure is remembered for the life of this loader.
        if (loadAttempted) {
            return isAvailable;
        }

        loadAttempted = true;
        try {
            for (String lib : nativeLibraries) {
                System.loadLibrary(lib);
            }
            isAvailable = true;
        } catch (UnsatisfiedLinkError exception) {
            exception.printStackTrace();
        }

        return isAvailable;
    }

    /**
     * Overrides the names of the underlying libraries.
     *
     * Must be called before the first call to {@link #isAvailable} for the new names to be picked up.
     */
    public synchronized void setLibraries(String... nativeLibraries) {
        // Ignored once a load has been tried.
        if (!loadAttempted) {
            this.nativeLibraries = nativeLibraries;
        }
    }
}
