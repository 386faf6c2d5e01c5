/*
 * Mutable record that StreamLauncher fills from a channel and a content entry before a resolver
 * takes it. Fields left unset stay null or false.
 */
package model;

/**
 * The stream being resolved, played or cast: its URL and what the resolvers and the cast
 * receiver need beside it.
 */
public final class StreamSource {
    public String id;
    public String title;
    public String url;
    public String referer;
    public String[] drmKeys;
    public boolean forCast;
    public boolean proxied;
    public boolean followProgram;
}
