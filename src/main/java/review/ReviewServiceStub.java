/*
 * Abstract server-side base for ReviewService that passes 0 to the BinderStub constructor.
 */
package review;

import ipc.BinderStub;

public abstract class ReviewServiceStub extends BinderStub implements ReviewService {
  protected ReviewServiceStub() {
    super(0);
  }

  public static final int FLAGS = 0;
}
