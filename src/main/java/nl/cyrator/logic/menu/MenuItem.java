/*
 * Holds a menu entry's name, icon string and page string. getIconImage passes the icon string as
 * the url to the application's shared ImageProvider at 32 by 32. Each call therefore goes through
 * the image store chain and may read or write its cache files.
 */
package nl.cyrator.logic.menu;

import java.io.Serializable;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.Image;

public class MenuItem implements Serializable {
	private String name;
	private String icon;
	private String page;
	
	public MenuItem(String name, String icon, String page) {
		this.name = name;
		this.icon = icon;
		this.page = page;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getIcon() {
		return this.icon;
	}
	
	public Image getIconImage() {
		return InvitadoApplication.getInstance().getImageProvider().provide(this.icon, 32, 32);
	}
	
	public String getPage() {
		return this.page;
	}
}
