/*
 * Turns key and pointer input into list actions each time trimEntries runs while mode is true.
 * Keys move position with wraparound, act on the entry held in selected, run the Shortcut entry,
 * or close the list through MenuStack. Pointer presses record recent y values in dragHistory, drag
 * the scroll values, pick rows by tap or long hold, and start a fling through flingSpeed on
 * release. The scroll fields are static, so all instances share one scroll state.
 */
package app.codec6;

public final class Snowfall implements FrameListener {
  public boolean mode;
  public int position;
  private int listTop;
  private int listLeft;
  private int rowHeight;
  private int listWidth;
  /**
   * targetScroll is always brought back within constants14[0x0] and maxScroll, while scrollOffset
   * follows drags directly and may lie past either end.
   */
  private static int targetScroll;
  private static int scrollOffset;
  private static int maxScroll;
  boolean pinned;
  private int listHeight;
  private int holdTicks;
  private int pressY;
  /**
   * Recent pointer y values, newest at dragHistory[constants14[0x0]], with older ones shifted
   * toward the end on each held call.
   */
  private int[] dragHistory;
  private boolean dragging;
  /**
   * Set when a press began while flingSpeed was non-zero; such a press stops the fling and cannot
   * pick a row by tap or hold.
   */
  private boolean stoppedFling;
  private int command;
  private static int[] constants14;

  public final void trimEntries() {
    if (isNonZero(mode ? 1 : 0)) {
      int step = constants14[0x0];

      // Up and down keys move the selection and wrap around at the ends.
      if (isZero(GameScreen.keys[constants14[0x6]] ? 1 : 0)
          && isZero(GameScreen.keys[constants14[0x9]] ? 1 : 0)) {
        if (isZero(GameScreen.keys[constants14[0x5]] ? 1 : 0)
            && isZero(GameScreen.keys[constants14[0xA]] ? 1 : 0)) {
          if (isNonZero(GameScreen.keys[constants14[0xB]] ? 1 : 0)) {
            // selected is cleared below and rebuilt only by the preview step, so confirm acts on
            // the entry built on the previous call.
            if (isNotNull(selected)) {
              if (isPositive(selected.id)) {
                // An entry owned by the current session runs directly; any other goes through
                // addEntries.
                if (isSame(selected.owner, Session.current())) {
                  Session.current().perform(selected.id, selected.arg);
                } else {
                  addEntries(selected.id, selected.arg);
                }
              }
            } else {
              command = constants14[0x6];
            }
          } else if (isNonZero(GameScreen.keys[constants14[0xC]] ? 1 : 0)) {
            if (isPositive(Shortcut.id)) {
              addEntries(Shortcut.id, Shortcut.arg);
            } else {
              command = constants14[0x6];
            }
          } else if (isZero(pinned ? 1 : 0)
              && (!isZero(GameScreen.keys[constants14[0xD]] ? 1 : 0)
                  || isNonZero(Softkeys.isPressed(closeKey) ? 1 : 0))) {
            mode = constants14[0x0] != 0;
            MenuStack.pop();
          }
        } else {
          step = constants14[0x2];
          position += constants14[0x2];
          if (isGreater(position, items.size() - constants14[0x2])) {
            position = constants14[0x0];
          }
        }
      } else {
        step = constants14[0x2];
        position -= constants14[0x2];
        if (isNegative(position)) {
          position = items.size() - constants14[0x2];
        }
      }

      selected = null;

      // Builds an entry only for key use, only when position is not the constants14[0x8] value
      // that drags set, and only when the registry entry for the item's key has code
      // constants14[0x6].
      if (isNonZero(Session.previewEnabled ? 1 : 0)
          && isZero(GameScreen.touchMode ? 1 : 0)
          && isNotEqual(position, constants14[0x8])) {
        LoadRequest request = (LoadRequest) items.elementAt(position);
        LineList lines;

        if (isNotNull(lines = Registry.getInstance().find(request.itemKey))
            && isEqual(lines.code, constants14[0x6])) {
          selected = new LoadRequest(Theme.popup, this, constants14[0xE], lines);
        }
      }

      if (isNonZero(step)) {
        // Scroll so that the selected row stays in view.
        if (isGreater(targetScroll = position * rowHeight + rowHeight - GameScreen.viewHeight / constants14[0x6],
            maxScroll)) {
          targetScroll = maxScroll;
        }

        if (isNegative(targetScroll)) {
          targetScroll = constants14[0x0];
        }

        // Wrapping to the first or last row jumps there at once.
        if (!isNotEqual(position, items.size() - constants14[0x2]) || isZero(position)) {
          scrollOffset = targetScroll;
        }
      }

      // A tap outside the list closes it unless it is pinned.
      if (isZero(pinned ? 1 : 0)
          && isNonZero(GameScreen.pointerReleased ? 1 : 0)
          && isZero(GameScreen.isPointerIn(listTop, listLeft, listHeight, listWidth) ? 1 : 0)
          && isZero(dragging ? 1 : 0)) {
        // This path returns early, so the clearKeys and clearPointer calls at the end are skipped
        // for this call.
        holdTicks = pressY = constants14[0x0];
        dragging = constants14[0x0] != 0;
        mode = constants14[0x0] != 0;
        GameScreen.pointerReleased = constants14[0x0] != 0;
        return;
      }

      if (isNonZero(GameScreen.pointerHeld ? 1 : 0)) {
        if (isZero(dragging ? 1 : 0)
            && isNonZero(GameScreen.isPointerIn(listTop, listLeft, listHeight, listWidth) ? 1 : 0)) {
          // Every slot gets the press y, so the first drag delta and any fling sum are measured
          // from the press point.
          for (int i = constants14[0x0]; !isAtLeast(i, dragHistory.length); i++) {
            dragHistory[i] = GameScreen.pointerY;
          }

          pressY = GameScreen.pointerY;
          dragging = constants14[0x2] != 0;
          stoppedFling = isNonZero(flingSpeed);
          flingSpeed = constants14[0x0];
        } else if (isNonZero(dragging ? 1 : 0)) {
          holdTicks += constants14[0x2];

          // Holding still long enough selects the row under the pointer.
          if (isGreater(holdTicks, constants14[0xB])
              && isEqual(pressY, GameScreen.pointerY)
              && isZero(stoppedFling ? 1 : 0)) {
            pressY = constants14[0xF];
            // The row is the content y under the pointer divided by rowHeight: targetScroll 40,
            // pointerY 130, listTop 10 and rowHeight 20 give (40 + 130 - 10) / 20 = 8.
            position = (targetScroll + GameScreen.pointerY - listTop) / rowHeight;
          }

          int delta;

          // Any movement since the last sample sets position to constants14[0x8], so no row stays
          // chosen during a drag.
          if (isNonZero(delta = GameScreen.pointerY - dragHistory[constants14[0x0]])
              && isNotEqual(position, constants14[0x8])) {
            position = constants14[0x8];
          }

          for (int k = dragHistory.length - constants14[0x2]; !isNotPositive(k); k--) {
            dragHistory[k] = dragHistory[k - constants14[0x2]];
          }

          dragHistory[constants14[0x0]] = GameScreen.pointerY;

          // Only targetScroll is clamped here; scrollOffset is not, which lets the list be pulled
          // past its ends.
          if (isNegative(targetScroll -= delta)) {
            targetScroll = constants14[0x0];
          }

          if (isGreater(targetScroll, maxScroll)) {
            targetScroll = maxScroll;
          }

          // Past either end the list follows the pointer more slowly.
          if (!isNonNegative(scrollOffset)
              || isGreater(scrollOffset, maxScroll)) {
            delta /= constants14[0x6];
          }

          scrollOffset -= delta;
        }
      }

      if (isNonZero(GameScreen.pointerReleased ? 1 : 0) && isNonZero(dragging ? 1 : 0)) {
        int delta = GameScreen.pointerY - dragHistory[constants14[0x0]];
        GameScreen.pointerReleased = constants14[0x0] != 0;

        // A release is a tap only when the last step and the travel since the press are both under
        // constants14[0x10] and the press did not stop a fling.
        if (isLess(MathUtil.abs(delta), constants14[0x10])
            && isLess(MathUtil.abs(GameScreen.pointerY - pressY), constants14[0x10])
            && isZero(stoppedFling ? 1 : 0)) {
          // A tap without movement picks the row under the pointer.
          flingSpeed = constants14[0x0];
          targetScroll = scrollOffset;
          pressY = constants14[0xF];
          position = (targetScroll + GameScreen.pointerY - listTop) / rowHeight;
          holdTicks = constants14[0x0];
          command = constants14[0x11];
        } else if (isNotEqual(position, constants14[0x8])
            && isGreater(holdTicks, constants14[0xB])) {
          holdTicks = constants14[0x0];
          command = constants14[0x2];
        } else if (isEqual(position, constants14[0x8])
            && isZero(stoppedFling ? 1 : 0)) {
          // A release past either end sets the target to the nearer limit; otherwise a fling speed
          // is chosen.
          if (isNegative(scrollOffset)) {
            targetScroll = constants14[0x0];
          } else if (isGreater(scrollOffset, maxScroll)) {
            targetScroll = maxScroll;
          } else {
            // Fling speed from the last recorded pointer positions.
            int travel;
            int speed;

            // The three differences sum to pointerY minus dragHistory[constants14[0x6]], the
            // travel across those samples. That travel is compared with constants14[0x11] and
            // constants14[0x12] to pick the speed.
            if (isGreater(travel = GameScreen.pointerY - dragHistory[constants14[0x0]]
                + (dragHistory[constants14[0x0]] - dragHistory[constants14[0x2]])
                + (dragHistory[constants14[0x2]] - dragHistory[constants14[0x6]]),
                constants14[0x11])) {
              speed = constants14[0x11];
            } else if (isLess(travel, constants14[0x12])) {
              speed = constants14[0x12];
            } else {
              speed = travel;
            }

            // The sign is flipped to match the drag, where scrollOffset moves opposite to the
            // pointer delta.
            flingSpeed = -speed * constants14[0x13];
          }
        }

        // Drag state is reset on every release, so the next press starts a new drag.
        dragging = constants14[0x0] != 0;
        holdTicks = constants14[0x0];
        GameScreen.pointerReleased = constants14[0x0] != 0;
      }

      // Clearing at the end of each call means a key or pointer event is acted on by one call
      // only.
      GameScreen.clearKeys();
      GameScreen.clearPointer();
    }
  }
}
