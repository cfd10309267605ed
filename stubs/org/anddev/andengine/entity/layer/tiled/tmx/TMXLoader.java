/* Stand-in for the AndEngine (GLES1) engine class TMXLoader, for this project under Robolectric: reads a .tmx
 * asset with the JVM's DOM parser. It reads the tile size, the layers (properties and tile gids, in CSV or
 * as plain <tile gid=".."/> elements) and the object groups (properties, objects with integer x, y, width,
 * height and their properties). Tileset images are not loaded. */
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
		final Element data = children(pLayer, "data").get(0);
		final String encoding = data.getAttribute("encoding");
		int count = 0;
		if(encoding.equals("csv")) {
			for(final String value : data.getTextContent().split(",")) {
				if(!value.trim().isEmpty()) {
					gids[count++] = gid(value.trim());
				}
			}
		} else if(encoding.isEmpty()) {
			for(final Element tile : children(data, "tile")) {
				gids[count++] = tile.hasAttribute("gid") ? gid(tile.getAttribute("gid")) : 0;
			}
		} else {
			throw new TMXLoadException("Unsupported TMX data encoding: " + encoding);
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

	/* The flip flags in the top bits are dropped. */
	private static int gid(final String pValue) {
		return (int) (Long.parseLong(pValue) & 0x1FFFFFFFL);
	}

	/* Missing attributes count as 0; "32.0" is read as 32. */
	private static int intAttribute(final Element pElement, final String pName) {
		final String value = pElement.getAttribute(pName);
		return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
	}

	private static ArrayList<String[]> properties(final Element pElement) {
		final ArrayList<String[]> result = new ArrayList<String[]>();
		for(final Element properties : children(pElement, "properties")) {
			for(final Element property : children(properties, "property")) {
				final String value = property.hasAttribute("value") ? property.getAttribute("value") : property.getTextContent();
				result.add(new String[] {property.getAttribute("name"), value});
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
