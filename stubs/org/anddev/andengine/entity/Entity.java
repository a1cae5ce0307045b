/* Stand-in for AndEngine GLES1's Entity: position, colour, scale, children, update handlers and
 * entity modifiers. A frame runs its update handlers, then onManagedUpdate: its modifiers (each
 * dropped once finished), then its children. Nothing is drawn. */
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.EntityModifier;

public class Entity {

	protected float mX;
	protected float mY;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mScale = 1;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getScale() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public Entity getParent() {
		return this.mParent;
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/**
	 * The update handlers run here, before onManagedUpdate. AndEngine runs them inside
	 * onManagedUpdate, after the modifiers, so here they still run when an override skips super.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		this.onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final EntityModifier entityModifier : new ArrayList<EntityModifier>(this.mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
