/*
 * RotateView implements this, and a repeated runAction keeps its running turn.
 */
package com.pelnelor.visual.load;

/**
 * A view with an animation that can be started and stopped.
 */
public interface AnimateViewInterface {
	void runAction();
	void stopAction();
}
