package tr.com.aldato.alper.christmasballoonpopbaby;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
