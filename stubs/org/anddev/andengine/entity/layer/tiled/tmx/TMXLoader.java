/* Stand-in for the AndEngine (GLES1) engine class TMXLoader, for this project under Robolectric: reads a .tmx
 * asset with the JVM's DOM parser. It reads the tile size, the layers (properties and CSV tile gids) and the
 * object groups (properties, objects with integer x, y, width, height and their properties), as the shipped
 * levels hold them. Tileset images are not loaded. */
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXLoader {
	/**
	 * Its arguments are ignored in this stub, while AndEngine's loader keeps the context, texture
	 * manager and texture options to load the tilesets' textures.
	 */
	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		final Element map;
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			} finally {
				in.close();
			}
		} catch (final Exception e) {
			throw new TMXLoadException("Could not load TMX asset " + pAssetPath, e);
		}
		try {
			final int tileWidth = intAttribute(map, "tilewidth");
			final int tileHeight = intAttribute(map, "tileheight");
			final TMXTiledMap tmxTiledMap = new TMXTiledMap();
			for(final Element layer : children(map, "layer")) {
				tmxTiledMap.getTMXLayers().add(readLayer(layer, tileWidth, tileHeight));
			}
			for(final Element group : children(map, "objectgroup")) {
				final TMXObjectGroup tmxObjectGroup = new TMXObjectGroup();
				for(final String[] property : properties(group)) {
					tmxObjectGroup.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(property[0], property[1]));
				}
				for(final Element object : children(group, "object")) {
					final TMXObject tmxObject = new TMXObject(intAttribute(object, "x"), intAttribute(object, "y"), intAttribute(object, "width"), intAttribute(object, "height"));
					for(final String[] property : properties(object)) {
						tmxObject.getTMXObjectProperties().add(new TMXObjectProperty(property[0], property[1]));
					}
					tmxObjectGroup.getTMXObjects().add(tmxObject);
				}
				tmxTiledMap.getTMXObjectGroups().add(tmxObjectGroup);
			}
			return tmxTiledMap;
		} catch (final RuntimeException e) {
			throw new TMXLoadException("Malformed TMX asset " + pAssetPath, e);
		}
	}

	private static TMXLayer readLayer(final Element pLayer, final int pTileWidth, final int pTileHeight) throws TMXLoadException {
		final int columns = intAttribute(pLayer, "width");
		final int rows = intAttribute(pLayer, "height");
		final int[] gids = new int[columns * rows];
		int count = 0;
		for(final String value : children(pLayer, "data").get(0).getTextContent().split(",")) {
			if(!value.trim().isEmpty()) {
				gids[count++] = Integer.parseInt(value.trim());
			}
		}
		if(count != gids.length) {
			throw new TMXLoadException("Layer " + pLayer.getAttribute("name") + " has " + count + " tiles instead of " + gids.length);
		}
		final TMXLayer tmxLayer = new TMXLayer(columns, rows, pTileWidth, pTileHeight, gids);
		for(final String[] property : properties(pLayer)) {
			tmxLayer.getTMXLayerProperties().add(new TMXLayerProperty(property[0], property[1]));
		}
		return tmxLayer;
	}

	private static int intAttribute(final Element pElement, final String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}

	private static ArrayList<String[]> properties(final Element pElement) {
		final ArrayList<String[]> result = new ArrayList<String[]>();
		for(final Element properties : children(pElement, "properties")) {
			for(final Element property : children(properties, "property")) {
				result.add(new String[] {property.getAttribute("name"), property.getAttribute("value")});
			}
		}
		return result;
	}

	/* Direct child elements with the given tag. */
	private static ArrayList<Element> children(final Element pParent, final String pTagName) {
		final ArrayList<Element> result = new ArrayList<Element>();
		for(Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if(node instanceof Element && ((Element) node).getTagName().equals(pTagName)) {
				result.add((Element) node);
			}
		}
		return result;
	}
}
