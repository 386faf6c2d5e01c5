/*
 * Runs one of three background jobs chosen by kind: a middle-snake diff of two lists whose result
 * is passed to a CastHub's sink, an app-open ad load, or an Rb load that reports to an AdCallback.
 * Each constructor fixes kind and puts its inputs in four untyped slots. run casts the slots back
 * according to that same kind, so what a slot holds depends on which constructor built the task.
 * The diff branch works only on its own lists and scratch arrays, then hands the DiffResult on
 * through sink.execute together with this task.
 */
package app.mobile.ads;

import android.content.Context;

import appopen.AppOpenAdLoader;
import callbacks.AdCallback;
import com.google.android.gms.internal.ads.Fm;
import com.google.android.gms.internal.ads.Ox;
import com.google.android.gms.internal.ads.Rb;
import com.google.android.gms.internal.ads.Vb;
import diff.ItemDiffCallback;
import parcels.AdRequestParcel;
import requests.AdLoadRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdTask implements Runnable {
    /**
     * Branch selector read by run: 0 for the list diff, 1 for the app-open load, and 2 for the Rb
     * load, which is handled by the default branch.
     */
    public final int kind;
    /**
     * Slot contents by kind. For kind 2: first is the context, second the request, third null,
     * fourth the callback. For kind 1: first the context, second the ad unit id, third the
     * request, fourth the Fm. For kind 0: first the old list, second the new list, third null,
     * fourth the CastHub.
     */
    public final Object first;
    /**
     * Holds the generation for diff tasks; both ad constructors set it to 1, and run passes it to
     * the loader.
     */
    public final int number;
    public final Object second;
    public final Object fourth;
    public final Object third;

    public AdTask(Context context, AdLoadRequest request, AdCallback callback) {
        this.kind = 2;
        this.first = context;
        this.number = 1;
        this.second = request;
        this.third = null;
        this.fourth = callback;
    }

    public AdTask(Context context, String adUnitId, AdLoadRequest request, Fm fm) {
        this.kind = 1;
        this.first = context;
        this.second = adUnitId;
        this.third = request;
        this.number = 1;
        this.fourth = fm;
    }

    /**
     * Builds a diff job; the hub is kept in fourth so run can post the result to its sink, and
     * generation is kept in number.
     */
    public AdTask(CastHub hub, List oldList, ArrayList newList, int generation) {
        this.kind = 0;
        this.fourth = hub;
        this.first = oldList;
        this.second = newList;
        this.number = generation;
        this.third = null;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // itemsMatch is called below with an index into the old list first and an
                    // index into the new list second.
                    ItemDiffCallback callback = new ItemDiffCallback(this, 15);
                    int oldSize = ((List) this.first).size();
                    int newSize = ((List) this.second).size();
                    ArrayList diagonals = new ArrayList<>();
                    ArrayList pending = new ArrayList<>();
                    // The work stack of unresolved sub-rectangles starts with the whole old-by-new
                    // grid.
                    Range initial = new Range();
                    initial.oldStart = 0;
                    initial.oldEnd = oldSize;
                    initial.newStart = 0;
                    initial.newEnd = newSize;
                    pending.add(initial);
                    // Sized so every diagonal from -(D+1) to D+1 fits, where D is the deepest
                    // search step; e.g. sizes 3 and 4 give max 9 and offset 4, covering k = -4..4.
                    // The arrays are shared by all ranges because no range is larger than the
                    // whole grid.
                    int max = (oldSize + newSize + 1) / 2 * 2 + 1;
                    int[] forward = new int[max];
                    int offset = max / 2;
                    int[] backward = new int[max];
                    // Ranges that yielded no snake are kept here and reused as the next left
                    // sub-range instead of allocating a new one.
                    ArrayList recycled = new ArrayList<>();
                    while (!pending.isEmpty()) {
                        // Popping from the end makes this a depth-first stack.
                        Range range = (Range) pending.remove(pending.size() - 1);
                        Snake snake;
                        // Forward and backward passes meet in the middle to find the snake splitting this range.
                        findSnake: {
                            // A range with an empty side has nothing to match, so no search runs
                            // and it falls through to snake = null.
                            if (range.oldSize() >= 1 && range.newSize() >= 1) {
                                int rangeOldSize = range.oldSize();
                                // Each of the forward and backward fronts advances at most this
                                // many steps before they meet.
                                int maxDepth = (range.newSize() + rangeOldSize + 1) / 2;
                                int oldStart = range.oldStart;
                                // Seeding diagonal 1 with oldStart makes depth 0 read x = oldStart
                                // through the k+1 branch; backward is seeded with oldEnd the same
                                // way.
                                int startIndex = 1 + offset;
                                forward[startIndex] = oldStart;
                                backward[startIndex] = range.oldEnd;
                                for (int depth = 0; depth < maxDepth; depth++) {
                                    int checkInForward;
                                    // The fronts can meet on the forward pass only when the size
                                    // difference is odd, and on the backward pass only when it is
                                    // even; e.g. sizes 3 and 2 are checked forward, sizes 3 and 3
                                    // backward.
                                    if (Math.abs(range.oldSize() - range.newSize()) % 2 == 1) {
                                        checkInForward = 1;
                                    } else {
                                        checkInForward = 0;
                                    }
                                    int delta = range.oldSize() - range.newSize();
                                    int minK = -depth;
                                    int k = minK;
                                    while (true) {
                                        if (k > depth) {
                                            snake = null;
                                            break;
                                        }
                                        int startX;
                                        int x;
                                        // Step right from diagonal k-1 (x+1, one deletion) when k
                                        // is the top diagonal or k-1 reached further. Otherwise
                                        // step down from k+1 and keep x; k = -depth always takes
                                        // this second path.
                                        if (k != minK && (k == depth || forward[k + 1 + offset] <= forward[k - 1 + offset])) {
                                            startX = forward[k - 1 + offset];
                                            x = startX + 1;
                                        } else {
                                            startX = forward[k + 1 + offset];
                                            x = startX;
                                        }
                                        int newStart = range.newStart;
                                        // y follows from the diagonal definition k = (x -
                                        // oldStart) - (y - newStart); e.g. oldStart 0, newStart 0,
                                        // x 2, k 1 gives y 1.
                                        int y = x - range.oldStart + newStart - k;
                                        // A downward step leaves x unchanged, so the snake begins
                                        // one row above the landing point.
                                        int startY = depth != 0 && x == startX ? y - 1 : y;
                                        // Slides along matching items, which cost no edit step.
                                        for (; x < range.oldEnd && y < range.newEnd && callback.itemsMatch(x, y); x++, y++) {}
                                        forward[k + offset] = x;
                                        if (checkInForward != 0) {
                                            int backwardK = delta - k;
                                            // Overlap test against the backward front from the
                                            // previous depth, which covered diagonals
                                            // -depth+1..depth-1; the fronts meet when that
                                            // backward x is at or before the forward x.
                                            if (backwardK >= minK + 1 && backwardK <= depth - 1 && backward[backwardK + offset] <= x) {
                                                snake = new Snake();
                                                snake.startX = startX;
                                                snake.startY = startY;
                                                snake.endX = x;
                                                snake.endY = y;
                                                snake.reverse = false;
                                                break;
                                            }
                                        }
                                        k += 2;
                                    }
                                    if (snake != null) {
                                        break findSnake;
                                    }
                                    int checkInBackward = (range.oldSize() - range.newSize()) % 2 == 0 ? 1 : 0;
                                    int backDelta = range.oldSize() - range.newSize();
                                    int backK = minK;
                                    while (true) {
                                        if (backK > depth) {
                                            snake = null;
                                            break;
                                        }
                                        int backStartX;
                                        int backX;
                                        // Mirror of the forward choice, moving toward the range
                                        // start: stepping from backK-1 lowers x by one, and
                                        // stepping from backK+1 keeps it.
                                        if (backK != minK && (backK == depth || backward[backK + 1 + offset] >= backward[backK - 1 + offset])) {
                                            backStartX = backward[backK - 1 + offset];
                                            backX = backStartX - 1;
                                        } else {
                                            backStartX = backward[backK + 1 + offset];
                                            backX = backStartX;
                                        }
                                        // Backward diagonals are measured from the range end:
                                        // backK = (oldEnd - backX) - (newEnd - backY).
                                        int backY = range.newEnd - (range.oldEnd - backX - backK);
                                        // A backward downward step means the snake ends one row
                                        // below the landing point.
                                        int backStartY = depth != 0 && backX == backStartX ? backY + 1 : backY;
                                        // Matching tests the items just before the point, hence
                                        // the -1 indices.
                                        for (; backX > range.oldStart && backY > range.newStart && callback.itemsMatch(backX - 1, backY - 1); backX--, backY--) {}
                                        backward[backK + offset] = backX;
                                        if (checkInBackward != 0) {
                                            int forwardK = backDelta - backK;
                                            // forwardK may span the full -depth..depth, because
                                            // the forward pass for this same depth has already
                                            // run.
                                            if (forwardK >= minK && forwardK <= depth && forward[forwardK + offset] >= backX) {
                                                snake = new Snake();
                                                // A reverse snake is stored in grid order: its start
                                                // is the point reached after sliding, and its end is
                                                // where the step began.
                                                snake.startX = backX;
                                                snake.startY = backY;
                                                snake.endX = backStartX;
                                                snake.endY = backStartY;
                                                snake.reverse = true;
                                                break;
                                            }
                                        }
                                        backK += 2;
                                    }
                                    if (snake != null) {
                                        break findSnake;
                                    }
                                }
                            }
                            snake = null;
                        }
                        if (snake != null) {
                            if (snake.diagonalSize() > 0) {
                                int endY = snake.endY;
                                int startY = snake.startY;
                                int yDiff = endY - startY;
                                int endX = snake.endX;
                                int startX = snake.startX;
                                int xDiff = endX - startX;
                                Diagonal diagonal;
                                // When the two spans differ, the snake has one insert or delete
                                // step besides its matches. A forward snake takes that step first,
                                // so its start moves past it: down if yDiff is larger, right
                                // otherwise. A reverse snake takes the step last and keeps its
                                // start.
                                if (yDiff != xDiff) {
                                    if (snake.reverse) {
                                        int size = snake.diagonalSize();
                                        diagonal = new Diagonal(startX, startY, size);
                                    } else if (yDiff > xDiff) {
                                        startY++;
                                        int size = snake.diagonalSize();
                                        diagonal = new Diagonal(startX, startY, size);
                                    } else {
                                        startX++;
                                        int size = snake.diagonalSize();
                                        diagonal = new Diagonal(startX, startY, size);
                                    }
                                } else {
                                    diagonal = new Diagonal(startX, startY, xDiff);
                                }
                                diagonals.add(diagonal);
                            }
                            // The parts before and after the snake still need diffing; the current
                            // Range object is reused for the part after.
                            Range left;
                            if (recycled.isEmpty()) {
                                left = new Range();
                            } else {
                                left = (Range) recycled.remove(recycled.size() - 1);
                            }
                            left.oldStart = range.oldStart;
                            left.newStart = range.newStart;
                            left.oldEnd = snake.startX;
                            left.newEnd = snake.startY;
                            // Pushed before the right part, so the right part is popped and solved
                            // first.
                            pending.add(left);
                            range.oldEnd = range.oldEnd;
                            range.newEnd = range.newEnd;
                            range.oldStart = snake.endX;
                            range.newStart = snake.endY;
                            pending.add(range);
                        } else {
                            // A range without a snake adds no diagonal; its object is kept for
                            // reuse.
                            recycled.add(range);
                        }
                    }
                    // Ranges are solved out of order, so the diagonals are sorted with the shared
                    // comparator before DiffResult is built, and the search arrays are passed
                    // along as well.
                    Collections.sort(diagonals, ExecutorHolder.diagonalComparator);
                    DiffResult result = new DiffResult(callback, diagonals, forward, backward);
                    ((CastHub) this.fourth).sink.execute(new Ox(this, result, 4, false));
                    return;
                }
            case 1:
                {
                    Context context = (Context) this.first;
                    int i = this.number;
                    String adUnitId = (String) this.second;
                    AdLoadRequest request = (AdLoadRequest) this.third;
                    Fm fm = (Fm) this.fourth;
                    try {
                        AdRequestParcel parcel = request.parcel;
                        // Only an IllegalStateException from building or loading is caught and
                        // reported under the label AppOpenAd.load; other exceptions propagate out
                        // of run.
                        new AppOpenAdLoader(context, adUnitId, parcel, i, fm).load();
                    } catch (IllegalStateException e) {
                        Vb.e(context).b("AppOpenAd.load", e);
                    }
                    return;
                }
            default:
                {
                    AdLoadRequest request = (AdLoadRequest) this.second;
                    // Unlike the app-open branch, this branch accepts a null request and passes a
                    // null parcel on.
                    AdRequestParcel parcel = request == null ? null : request.parcel;
                    Context context = (Context) this.first;
                    String adUnitId = (String) this.third;
                    int i = this.number;
                    // number is always 1 here, set by the kind-2 constructor; the callback is
                    // given to Rb through e.
                    new Rb(context, i, parcel, adUnitId).e((AdCallback) this.fourth);
                    return;
                }
        }
    }
}
