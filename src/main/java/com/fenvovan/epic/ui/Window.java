/*
 * Declares a top-level Component with screen position and size, visibility, modality, a parent
 * window, colors, named options, a menu bar, a native handle and docking state. Besides geometry
 * and stacking calls, it acts as a factory for DOM events and menu items and can load a component
 * file into a View. Failures surface as WindowException, while option setting and file loading
 * declare AOMException.
 */
package com.fenvovan.epic.ui;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;

public abstract interface Window extends Component
{
  /**
   * Dock positions used by getDock, setDock and dockTo, with DOCK_NONE as zero.
   */
  public static final short DOCK_NONE = 0;
  public static final short DOCK_TOP = 1;
  public static final short DOCK_BOTTOM = 2;
  public static final short DOCK_LEFT = 3;
  public static final short DOCK_RIGHT = 4;
  /**
   * The allowed-side values for enableDocking form a plain enumeration, not bit flags. TOP is 1
   * and BOTTOM is 2, yet TOP_BOTTOM is 5 rather than 1|2, so a combination must be passed as its
   * own named constant.
   */
  public static final short ENABLE_NONE = 0;
  public static final short ENABLE_TOP = 1;
  public static final short ENABLE_BOTTOM = 2;
  public static final short ENABLE_LEFT = 3;
  public static final short ENABLE_RIGHT = 4;
  public static final short ENABLE_TOP_BOTTOM = 5;
  public static final short ENABLE_TOP_LEFT = 6;
  public static final short ENABLE_TOP_RIGHT = 7;
  public static final short ENABLE_BOTTOM_LEFT = 8;
  public static final short ENABLE_BOTTOM_RIGHT = 9;
  public static final short ENABLE_LEFT_RIGHT = 10;
  public static final short ENABLE_TOP_BOTTOM_LEFT = 11;
  public static final short ENABLE_TOP_BOTTOM_RIGHT = 12;
  public static final short ENABLE_TOP_LEFT_RIGHT = 13;
  public static final short ENABLE_BOTTOM_LEFT_RIGHT = 14;
  /**
   * ENABLE_ANY, 15, is the last of sixteen consecutive values starting at ENABLE_NONE.
   */
  public static final short ENABLE_ANY = 15;

  public abstract int getAclId();

  public abstract View getActiveView();

  public abstract int getScreenX();

  public abstract int getScreenY();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract boolean getVisible();

  public abstract boolean getModal();

  public abstract void setModal(boolean modal);

  public abstract Window getParent();

  public abstract void setParent(Window parent);

  public abstract PropertyMap getPropertyMap();

  public abstract StringList getOptionNames();

  public abstract String getForegroundColor();

  public abstract void setForegroundColor(String color)
    throws WindowException;

  public abstract String getBackgroundColor();

  public abstract void setBackgroundColor(String color)
    throws WindowException;

  public abstract int getNativeHandle();

  public abstract MenuBar getMenuBar();

  public abstract void close();

  public abstract void hide();

  public abstract void moveTo(int x, int y);

  public abstract void setSize(int width, int height);

  public abstract void show();

  public abstract void sendToBack();

  public abstract void bringToFront();

  /**
   * Creates a DOM Event for a type string and is declared to throw WindowException.
   */
  public abstract Event createEvent(String eventType)
    throws WindowException;

  public abstract MenuItem createMenuItem(String text);

  public abstract String getOption(String name);

  public abstract void setOption(String name, String value)
    throws AOMException;

  public abstract Node getOwnerNode();

  public abstract View loadComponentFile(String path)
    throws AOMException;

  public abstract boolean getDockable();

  public abstract short getDock();

  public abstract void setDock(short dock)
    throws WindowException;

  /**
   * Unlike setDock, dockTo also takes x and y coordinates along with the dock position.
   */
  public abstract void dockTo(short dock, int x, int y)
    throws WindowException;

  public abstract void enableDocking(short sides)
    throws WindowException;

  public abstract void activate();

  public abstract boolean getEmbedded();
}
