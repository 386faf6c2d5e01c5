/*
 * Pairs a program with whether its row is shown expanded.
 */
package app.guide;

public final class ProgramItem {
    public model.Program program;
    public boolean expanded;
}
