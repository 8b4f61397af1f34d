/*
 * Shows an icon item with an icon, an icon title, a title and a subtitle, and switches to the
 * contact icon while it is pressed. The image provider is taken from the application instance in
 * the constructor. The view is built once and cached until destroyContent.
 */
package nl.cyrator.logic.pages.blocks.extensiveIconItem;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ExtensiveIconItemBlock implements ContentBlock {
	private final String icon;
	private final String contactIcon;
	private final String iconTitle;
	private final String title;
	private final String subtitle;
	private transient ExtensiveIconItemView view;
	private transient ImageProvider imageProvider;
	
	public ExtensiveIconItemBlock(String icon, String contactIcon, String iconTitle, String title, String subtitle) {
		this.imageProvider = InvitadoApplication.getInstance().getImageProvider();
		this.icon = icon;
		this.contactIcon = contactIcon;
		this.iconTitle = iconTitle;
		this.title = title;
		this.subtitle = subtitle;
	}
	
	/**
	 * Transient fields are left null on deserialization, so a restored block is built anew with
	 * the current provider.
	 */
	private Object readResolve() {
		return new ExtensiveIconItemBlock(icon, contactIcon, iconTitle, title, subtitle);
	}

	@Override
	public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
		if(view == null) {
			view = (ExtensiveIconItemView) factory.createExtensiveIconItemFactory().createView();
			// Icons are always requested at 30 by 30, both here and in onContact.
			view.showContent(imageProvider.provide(icon, 30, 30), iconTitle, title, subtitle);
			
			// The arrow appears only in navigational contexts, and this is decided once, when the
			// view is built.
			if(context.isNavigational()) {
				view.enableArrow();
			}
		}
		
		return view;
	}

	@Override
	public void destroyContent() {
		view = null;
	}

	@Override
	public String getType() {
		return "extensiveIconItem";
	}

	@Override
	public void onContact(ClickableTouchReceiver.ContactType type) {
		// Touches that arrive before createContent or after destroyContent are ignored.
		if(view != null) {
			// DOWN shows the contact icon, and every other contact type restores the normal icon.
			if(type == ClickableTouchReceiver.ContactType.DOWN) {
				view.highlight(imageProvider.provide(contactIcon, 30, 30));
			} else {
				view.unhighlight(imageProvider.provide(icon, 30, 30));
			}
		}
	}
}
