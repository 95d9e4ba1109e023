/*
 * Shows a player's chat message next to their avatar, either as a text bubble or as an enlarged
 * emoticon, and then hides itself. The constructor builds the two bubble backgrounds, the emoticon
 * image and the label once. onAnimation reuses them on each message. It looks the content up in
 * Chat.emoticons to pick the mode, then sizes the bubble from the packed label width. It places
 * the group from the game ID and the player's seat, and queues actions that end by setting the
 * group invisible. Each call clears pending actions first, so a new message replaces the old one's
 * timing.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class GroupChat extends Group{
	private Image bkgLeft = new Image(ResourceManager.shared().bkgChatLeft);
	private Image bkgRight;
	private Image smileys;
	private Label lblContent;

	
	/**
	 * Sizes the group to the left bubble texture and centres origins so later scaling happens
	 * around the middle; the emoticon image stays hidden until an emoticon message arrives.
	 */
	public GroupChat() {
		setWidth(bkgLeft.getWidth());
		bkgLeft.setOriginX(bkgLeft.getWidth()/2);
		setHeight(bkgLeft.getHeight());
		bkgLeft.setOriginY(bkgLeft.getHeight()/2);
		addActor(bkgLeft);
		bkgRight = new Image(ResourceManager.shared().bkgChatRight);
		addActor(bkgRight);
		smileys = new Image(ResourceManager.shared().skinSvip.getDrawable("a1"));
		smileys.setOriginX(smileys.getWidth()/2);
		smileys.setOriginY(smileys.getHeight()/2);
		addActor(smileys);
		
		smileys.setVisible(false);
		
		setOriginX(getWidth()/2);
		// The placeholder text is always replaced through setText before the group is shown.
		lblContent = new Label("noi dung chat", ResourceManager.shared().lblStyleTahoma18);
		lblContent.setColor(Color.WHITE);
		lblContent.setPosition(10, bkgLeft.getHeight()/2 - 10);
		addActor(lblContent);
		
	}
	
	public void draw(Batch batch, float parentAlpha) {
		// bkgLeft is resized by onAnimation, so its origin is re-centred every frame before
		// drawing.
		bkgLeft.setOriginX(bkgLeft.getWidth()/2);
		bkgLeft.setOriginY(bkgLeft.getHeight()/2);
		super.draw(batch, parentAlpha);
		
	}
	
	/**
	 * Wrapping is switched off before packing so the label takes its natural one-line width;
	 * onAnimation compares that width with the wrap thresholds.
	 */
	public void setText(String content){
		lblContent.setWrap(false);
		lblContent.setText(content);
		lblContent.pack();
		
	}

	public void onAnimation(final ABSUser player,String content) {
		// Drops the previous message's move, delay and hide actions, so an earlier timer cannot
		// hide this new message early.
		clearActions();
		
		
		// A null lookup means the content is plain text rather than an emoticon key, so the
		// text-bubble branch runs.
		if(Chat.emoticons.get(content) == null){
			boolean isLeft = true;
			setText(content);
			
			switch (BaseInfo.gI().game.gameID) {
			case 1:
			case 0:
			case 3:
			case 6:
			case 11:
			case 13:
				
				switch (player.pos) {
				case 0:
					// Bubbles start one line high, 30 pixels, and 20 pixels wider than the label
					// to leave a margin.
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					// The seat 0 bubble here wraps only past 810 pixels. Height is one 30-pixel
					// row per started 810 pixels, using float division: a 1620-pixel label gives
					// (2+1)*30 = 90.
					if(lblContent.getWidth() >= 810){
						bkgLeft.setWidth(860);
						bkgLeft.setHeight((lblContent.getWidth()/810+1) *30);
						bkgRight.setWidth(860);
						bkgRight.setHeight((lblContent.getWidth()/810+1) *30);
						lblContent.setWidth(860);
						lblContent.setWrap(true);
					}
					setPosition(player.getX() + player.img_Avatar.getWidth()/2, player.getY()-40);
					lblContent.setAlignment(Align.left);
					bkgLeft.setVisible(true);
					bkgRight.setVisible(false);
					isLeft = false;
					break;
				case 1:
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					// Past 150 pixels the label wraps at 150 inside a 170-wide bubble. A 300-pixel
					// label gives height (300/150+1)*30 = 90.
					if(lblContent.getWidth() >= 150){
						bkgLeft.setWidth(170);
						bkgLeft.setHeight((lblContent.getWidth()/150+1) *30);
						bkgRight.setWidth(170);
						bkgRight.setHeight((lblContent.getWidth()/150+1) *30);
						lblContent.setWidth(150);
						lblContent.setWrap(true);
					}
					// Places the bubble's right edge half an avatar width left of the player's x,
					// so it sits on the avatar's left side. This is why the right-hand background
					// is shown.
					setPosition(player.getX()  - bkgLeft.getWidth() - player.img_Avatar.getWidth()/2, player.getY() - 20);
					bkgRight.setVisible(true);
					bkgLeft.setVisible(false);
					isLeft = false;
					break;
				case 2:
				case 3:
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					if(lblContent.getWidth() >= 150){
						bkgLeft.setWidth(170);
						bkgLeft.setHeight((lblContent.getWidth()/150+1) *30);
						bkgRight.setWidth(170);
						bkgRight.setHeight((lblContent.getWidth()/150+1) *30);
						lblContent.setWidth(150);
						lblContent.setWrap(true);
					}
					setPosition(player.getX() + player.img_Avatar.getWidth()/2, player.getY());
					lblContent.setAlignment(Align.left);
					bkgLeft.setVisible(true);
					bkgRight.setVisible(false);
					isLeft = false;
					break;
				default:
					break;
				}
				
				break;
			case 8:
			case 5:
			case 2:
			case 4:
				switch (player.pos) {
				case 0:
				case 3:
				case 4:
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					if(lblContent.getWidth() >= 150){
						bkgLeft.setWidth(170);
						bkgLeft.setHeight((lblContent.getWidth()/150+1) *30);
						bkgRight.setWidth(170);
						bkgRight.setHeight((lblContent.getWidth()/150+1) *30);
						lblContent.setWidth(150);
						lblContent.setWrap(true);
					}
					setPosition(player.getX() + player.img_Avatar.getWidth()/2, player.getY());
					lblContent.setAlignment(Align.left);
					bkgLeft.setVisible(true);
					bkgRight.setVisible(false);
					isLeft = true;
					break;
				case 1:
				case 2:
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					if(lblContent.getWidth() >= 150){
						bkgLeft.setWidth(170);
						bkgLeft.setHeight((lblContent.getWidth()/150+1) *30);
						bkgRight.setWidth(170);
						bkgRight.setHeight((lblContent.getWidth()/150+1) *30);
						lblContent.setWidth(150);
						lblContent.setWrap(true);
					}
					// Text in this left-side bubble is right-aligned so it hugs the avatar.
					setPosition(player.getX() - bkgLeft.getWidth() - player.img_Avatar.getWidth()/2, player.getY()-20);
					lblContent.setAlignment(Align.right);
					bkgRight.setVisible(true);
					bkgLeft.setVisible(false);
					isLeft = false;
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			smileys.setVisible(false);
			// Only the text branch anchors the origin at the bottom; the emoticon branch later
			// re-centres it for scaling.
			setOrigin(getWidth()/2, 0);
			setVisible(true);
			// isLeft only picks which background's height is used to centre the label vertically.
			// Both backgrounds were given the same size above.
			if(isLeft){
				lblContent.setY(bkgLeft.getHeight()/2-lblContent.getHeight()/2);
				// The zero-duration moveTo shifts the bubble up by half the avatar height minus
				// the bubble height. The move happens on the next act, then the bubble stays for 3
				// seconds before the inline action hides it.
				addAction(Actions.sequence( 
						Actions.moveTo(getX(), getY() + player.img_Avatar.getHeight()/2 - bkgLeft.getHeight(), 0),
						Actions.delay(3f),
						new Action(){
							public boolean act(float delta) {
								GroupChat.this.setVisible(false);
								return true;
							}
						}));
			}else{
				lblContent.setY(bkgRight.getHeight()/2-lblContent.getHeight()/2);
				addAction(Actions.sequence( 
						Actions.moveTo(getX(), getY() + player.img_Avatar.getHeight()/2 - bkgLeft.getHeight(), 0),
						Actions.delay(3f),
						new Action(){
							public boolean act(float delta) {
								GroupChat.this.setVisible(false);
								return true;
							}
						}));
				
			}
		}else{
			
			switch (BaseInfo.gI().game.gameID) {
			case 1:
			case 0:
			case 3:
			case 6:
			case 11:
			case 13:
				// Serves as the default position for seat values the inner switch does not list.
				setPosition(player.getX() - 60, player.getY()-20);
				switch (player.pos) {
				case 0:
				case 2:
				case 3:
					setPosition(player.getX() + 40, player.getY()-20);
					break;
				case 1:
					setPosition(player.getX() - 60, player.getY()-20);
					break;
				default:
					break;
				}
				
				break;
			case 8:
			case 5:
			case 2:
			case 4:
				setPosition(player.getX() + 40, player.getY() - 20);
				switch (player.pos) {
				case 0:
				case 3:
				case 4:
					setPosition(player.getX() + 40, player.getY()-20);
					break;
				case 1:
				case 2:
					setPosition(player.getX() - 60, player.getY()-20);
					break;
				default:
					break;
				}
				
				break;
			default:
				break;
			}
			bkgLeft.setVisible(false);
			bkgRight.setVisible(false);
			smileys.setVisible(true);
			// The emoticon map value is an atlas region name; the image swaps to that region each
			// time.
			smileys.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion(Chat.emoticons.get(content))));
			smileys.setOriginX(smileys.getWidth()/2);
			smileys.setOriginY(smileys.getHeight()/2);
			// Clears the label so no leftover bubble text shows beside the emoticon.
			setText("");
			setSize(smileys.getWidth(),smileys.getHeight());
			setOrigin(getWidth()/2,getHeight()/2);
			setVisible(true);
			// scaleBy adds to the current scale, so from 1 it becomes 2. The later scaleTo calls
			// animate from there: rise 40 pixels in 0.4s, settle to 1.5, hold 1s, shrink to 1,
			// then hide.
			scaleBy(1f, 1f);
			addAction(Actions.sequence( 
					Actions.moveTo(getX(), getY() + 40, 0.4f),
					Actions.scaleTo(1.5f,1.5f,0.4f),
					Actions.delay(1f),
					Actions.scaleTo(1f,1f,0.4f),
					new Action(){
						public boolean act(float delta) {
							GroupChat.this.setVisible(false);
							return true;
						}
					}));
		}
	}
	
}
