/* Stand-in for AndEngine GLES1's TiledTextureRegion: an image split into columns and rows of
 * tiles, with the tile that is current. */
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {

	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final int pWidth, final int pHeight, final int pTileColumns,
			final int pTileRows) {
		super(pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	/** A copy with its own current tile, so sprites sharing an image animate apart. */
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.getWidth(), this.getHeight(), this.mTileColumns,
				this.mTileRows);
	}
}
