/*
 * Turns touches on the remote screen into key or pointer commands for the controller fragment,
 * with touchMode choosing the behaviour. Modes 0 to 3 send a volume or channel key as a press on
 * touch-down and as a release on lift or cancel. Mode 4 only lets the parent intercept touches
 * again, and any other mode drives the touchpad area. That area keeps its press point and time in
 * the fragment's touchX, touchY and lastEventTime fields, which carry state across the events of
 * one gesture.
 */
package app.remote.ui;

import android.view.MotionEvent;
import android.view.View;

import app.binding.LayoutRemoteNormalBinding;

import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment;
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity;
import com.utility.remoteservice.constant.ConnectStatus;
import com.utility.remoteservice.constant.RemoteKey;

public final class RemoteTouchListener implements View.OnTouchListener {
    public final ControllerNormalFragment fragment;
    public final int touchMode;

    public RemoteTouchListener(ControllerNormalFragment fragment, int touchMode) {
        this.touchMode = touchMode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (touchMode) {
            case 0:
                // Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL. The press is sent only
                // while the controller reports an open connection, but the release goes out on
                // every lift or cancel, connected or not.
                if (event.getAction() != 0) {
                    if (event.getAction() == 1 || event.getAction() == 3) {
                        fragment.sendRemoteKey(RemoteKey.KEY_VOLUP, "Release");
                    }
                } else if (fragment.getRemoteTvController().getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN) {
                    fragment.sendRemoteKey(RemoteKey.KEY_VOLUP, "Press");
                }
                // Returning false leaves the event unconsumed, so the view's own press handling
                // still runs.
                return false;
            case 1:
                if (event.getAction() != 0) {
                    if (event.getAction() == 1 || event.getAction() == 3) {
                        fragment.sendRemoteKey(RemoteKey.KEY_VOLDOWN, "Release");
                    }
                } else if (fragment.getRemoteTvController().getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN) {
                    fragment.sendRemoteKey(RemoteKey.KEY_VOLDOWN, "Press");
                }
                return false;
            case 2:
                if (event.getAction() != 0) {
                    if (event.getAction() == 1 || event.getAction() == 3) {
                        fragment.sendRemoteKey(RemoteKey.KEY_CHUP, "Release");
                    }
                } else if (fragment.getRemoteTvController().getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN) {
                    fragment.sendRemoteKey(RemoteKey.KEY_CHUP, "Press");
                }
                return false;
            case 3:
                if (event.getAction() != 0) {
                    if (event.getAction() == 1 || event.getAction() == 3) {
                        fragment.sendRemoteKey(RemoteKey.KEY_CHDOWN, "Release");
                    }
                } else if (fragment.getRemoteTvController().getConnectStatus() == ConnectStatus.CONNECT_STATUS_OPEN) {
                    fragment.sendRemoteKey(RemoteKey.KEY_CHDOWN, "Press");
                }
                return false;
            case 4:
                ((LayoutRemoteNormalBinding) fragment.getBinding()).sectionText.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            default:
                // Each event in this mode first stops the parent from intercepting, so a scrolling
                // container cannot take over the gesture.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() != 0) {
                    if (event.getAction() != 1) {
                        if (event.getAction() == 2) {
                            // Drag in touchpad mode moves the pointer
                            if (RemoteActivity.touchEnabled) {
                                fragment.moveX = event.getX();
                                float touchY = event.getY();
                                // Deltas are start minus current, and touchX and touchY are set
                                // only on touch-down, so each move is measured from the press
                                // point, not from the previous move.
                                float deltaX = fragment.touchX - fragment.moveX;
                                float deltaY = fragment.touchY - touchY;
                                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                                    // A move within moveThreshold on the dominant axis sends
                                    // nothing and ends in the final return false.
                                    if (Math.abs(deltaX) <= fragment.moveThreshold) {
                                        break;
                                    }
                                    // Negating turns the delta into a scaled current-minus-start.
                                    // Example: with a press at (100, 50), a move to (160, 60) and
                                    // scaleFactor 2, deltaX is -60 and deltaY is -10, so the
                                    // pointer gets (120, 20).
                                    fragment.sendMouseControl((float) ((-fragment.scaleFactor) * deltaX), (float) ((-fragment.scaleFactor) * deltaY), System.currentTimeMillis());
                                    return true;
                                } else if (Math.abs(deltaY) <= fragment.moveThreshold) {
                                    break;
                                } else {
                                    // On a mostly vertical move both axes are negated too.
                                    fragment.sendMouseControl((float) ((-fragment.scaleFactor) * deltaX), (float) ((-fragment.scaleFactor) * deltaY), System.currentTimeMillis());
                                    return true;
                                }
                            }
                        }
                    } else {
                        // Swipe release outside touchpad mode sends a direction key
                        if (!RemoteActivity.touchEnabled) {
                            this.fragment.moveX = event.getX();
                            float touchY = event.getY();
                            float deltaX = fragment.touchX - fragment.moveX;
                            float deltaY = fragment.touchY - touchY;
                            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                                if (Math.abs(deltaX) <= fragment.moveThreshold) {
                                    break;
                                }
                                // A positive deltaX means the finger ended left of the press.
                                // Example: pressing at x 300 and lifting at x 120 with little
                                // vertical change gives deltaX 180, so KEY_LEFT is sent if 180
                                // exceeds moveThreshold.
                                if (deltaX > 0.0f) {
                                    fragment.sendRemoteKey(RemoteKey.KEY_LEFT, "Click");
                                    return true;
                                } else if (deltaX < 0.0f) {
                                    fragment.sendRemoteKey(RemoteKey.KEY_RIGHT, "Click");
                                }
                                return true;
                            } else if (Math.abs(deltaY) <= fragment.moveThreshold) {
                                break;
                            } else {
                                // Screen y grows downward, so a negative deltaY means the finger
                                // ended lower and sends KEY_DOWN.
                                if (deltaY < 0.0f) {
                                    fragment.sendRemoteKey(RemoteKey.KEY_DOWN, "Click");
                                    return true;
                                } else if (deltaY > 0.0f) {
                                    fragment.sendRemoteKey(RemoteKey.KEY_UP, "Click");
                                }
                                return true;
                            }
                        }
                    }
                } else {
                    // Stores the press point that the move and lift branches measure against.
                    this.fragment.touchX = event.getX();
                    this.fragment.touchY = event.getY();
                    // A second press within the timeout counts as enter
                    if (System.currentTimeMillis() - this.fragment.lastEventTime < fragment.doubleTapTimeout) {
                        // After the enter the event falls to return false. lastEventTime is left
                        // unchanged, so the window still counts from the first press.
                        this.fragment.sendRemoteKey(RemoteKey.KEY_ENTER, "Click");
                        break;
                    } else {
                        this.fragment.lastEventTime = System.currentTimeMillis();
                        return true;
                    }
                }
                break;
        }
        // Every break ends here. Moves below the threshold, other action codes, a lift in touchpad
        // mode, a move outside it and a double-tap enter are all left unconsumed.
        return false;
    }
}
