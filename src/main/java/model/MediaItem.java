/*
 * Mutable channel record. currentProgram and nextProgram start as untitled Program objects, never
 * null, so callers test isValid rather than null. StreamLauncher indexes into streams.
 */
package model;

import java.util.ArrayList;

/**
 * One channel of the backend's list: its content entries (the streams that can play it), its
 * category, the favourite flag and the programmes on air now and next.
 */
public final class MediaItem {
    public String id;
    public String name;
    public String category;
    public boolean hasEpg;
    public boolean favorite;
    public final ArrayList<ContentEntry> streams = new ArrayList<>();
    public Program currentProgram = new Program();
    public Program nextProgram = new Program();
}
