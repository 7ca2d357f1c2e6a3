package in.bravalix.geographyfacts;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
